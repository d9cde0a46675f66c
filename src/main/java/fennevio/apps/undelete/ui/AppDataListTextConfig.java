package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Shows the scanning text. AppDataListBinder swaps the body after loading, and AppDataListCleaner
 * puts this text back.
 */
final class AppDataListTextConfig extends j implements b_2 {

   public static final AppDataListTextConfig instance = new AppDataListTextConfig();


   AppDataListTextConfig() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setTitleResource(R$string.wizardAppDataListTitle);
      wizard.setContentResource(R$string.wizardAppDataScanText);
   }
}
