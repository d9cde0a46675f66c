/*
 * Defines the app-data list step. It sets the layout for the step's custom view, installs the
 * shared title-and-scan-text handler for when the step shows, and installs AppDataListSetup for
 * the next action, passing itself so the setup can reach the activity.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class AppDataListPageConfig extends Lambda implements Function1 {

   /**
    * Read by the setup, load and click callbacks through their parent chains.
    */
   final WizardActivity activity;


   AppDataListPageConfig(WizardActivity activity) {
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
      wizard.setCustomViewFactory(R.layout.wizard_app_data_list);
      wizard.setOnShow((Function1)AppDataListTextConfig.instance);
      wizard.setOnNext((Function1)(new AppDataListSetup(this)));
   }
}
