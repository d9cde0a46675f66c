package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.R$string;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Stateless singleton that relabels the wizard's next button as try-again. One shared instance
 * serves every caller.
 */
final class TryAgainButtonConfig extends j implements b_2 {

   public static final TryAgainButtonConfig instance = new TryAgainButtonConfig();


   TryAgainButtonConfig() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      wizard.setNextLabel(R$string.tryAgain);
   }
}
