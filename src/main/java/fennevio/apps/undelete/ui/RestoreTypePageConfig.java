/*
 * Defines the restore-type step. It sets the step's layout, installs RestoreTypeTextConfig to set
 * the title and text when the step shows, and installs RestoreTypeClicksConfig for the next
 * action.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RestoreTypePageConfig extends Lambda implements Function1 {

   /**
    * Used by RestoreTypeClicksConfig to find the two choice views.
    */
   final WizardActivity activity;


   RestoreTypePageConfig(WizardActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setCustomViewFactory(R.layout.wizard_select_restore_type);
      wizard.setOnShow((Function1)RestoreTypeTextConfig.instance);
      wizard.setOnNext((Function1)(new RestoreTypeClicksConfig(this)));
   }
}
