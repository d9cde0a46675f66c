/*
 * Sets the wizard's title to the failed title and its body to the no-root text;
 * WizardFirstPageConfig installs it as the show callback of the root-test step.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RootFailedPageConfig extends Lambda implements Function1 {

   /**
    * It keeps no state, so one shared instance suffices.
    */
   public static final RootFailedPageConfig instance = new RootFailedPageConfig();


   RootFailedPageConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setTitleResource(R.string.wizardFailedTitle);
      wizard.setContentResource(R.string.wizardRootFailedNoRootExistsText);
   }
}
