/*
 * Relabels the wizard's next button with the try-again string; WizardFirstPageConfig installs its
 * shared instance as the cancel callback.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RootRetryButtonConfig extends Lambda implements Function1 {

   /**
    * Stateless, so the single instance can be reused.
    */
   public static final RootRetryButtonConfig instance = new RootRetryButtonConfig();


   RootRetryButtonConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setNextLabel(R.string.tryAgain);
   }
}
