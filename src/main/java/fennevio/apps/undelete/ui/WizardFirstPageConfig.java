package fennevio.apps.undelete.ui;

import c.bk;
import c.c.a.b_2;
import c.c.b.i;
import c.c.b.j;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Root step: on show it displays the no-root failure text, and on cancel it relabels next as
 * try-again.
 */
final class WizardFirstPageConfig extends j implements b_2 {

   public static final WizardFirstPageConfig instance = new WizardFirstPageConfig();


   WizardFirstPageConfig() {
      super(1);
   }

   @Override
   public Object a(Object value) {
      this.configure((WizardPresenter)value);
      return bk.b;
   }

   public final void configure(WizardPresenter wizard) {
      i.b(wizard, "$receiver");
      // default-argument variant
      WizardPresenter.setBusyDefault(wizard, false, 1);
      // Busy is cleared before the step index is set.
      wizard.setStepIndex(WizardActivity.Companion.getRootStep());
      wizard.setOnShow((b_2)RootFailedPageConfig.instance);
      wizard.setOnCancel((b_2)RootRetryButtonConfig.instance);
   }
}
