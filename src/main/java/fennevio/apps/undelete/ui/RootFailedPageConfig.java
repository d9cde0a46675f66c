package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Stateless singleton that fills the title and body with the root-failed texts. It sets no
 * buttons.
 */
final class RootFailedPageConfig extends j implements b_2 {

   public static final RootFailedPageConfig instance = new RootFailedPageConfig();


   RootFailedPageConfig() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setTitleResource(R$string.wizardFailedTitle);
      wizard.setContentResource(R$string.wizardRootFailedNoRootExistsText);
   }
}
