package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Stateless text for the restore-type step. The choice buttons come from the custom layout, not
 * from here.
 */
final class RestoreTypeTextConfig extends j implements b_2 {

   public static final RestoreTypeTextConfig instance = new RestoreTypeTextConfig();


   RestoreTypeTextConfig() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setTitleResource(R$string.wizardTitleRestoreType);
      wizard.setContentResource(R$string.wizardRestoreType);
   }
}
