/*
 * Configures the root-test step. After calling setBusy with its default argument, it sets the step
 * index to the root-test page from the default options. It then shows the root-failed title and
 * text when the step is shown, and relabels next as try again on cancel.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class WizardFirstPageConfig extends Lambda implements Function1 {

   public static final WizardFirstPageConfig instance = new WizardFirstPageConfig();


   WizardFirstPageConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      // default-argument variant
      WizardPresenter.setBusy$default(wizard, false, 1);
      wizard.setStepIndex(WizardActivity.defaultOptions.getRootTestPage());
      wizard.setOnShow((Function1)RootFailedPageConfig.instance);
      // The cancel callback only changes the next button's label.
      wizard.setOnCancel((Function1)RootRetryButtonConfig.instance);
   }
}
