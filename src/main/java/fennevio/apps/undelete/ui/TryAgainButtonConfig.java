/*
 * Relabels the wizard's next button with the try-again string, the same change
 * RootRetryButtonConfig makes; it has no state, so a single shared instance is exposed.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class TryAgainButtonConfig extends Lambda implements Function1 {

   public static final TryAgainButtonConfig instance = new TryAgainButtonConfig();


   TryAgainButtonConfig() {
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
