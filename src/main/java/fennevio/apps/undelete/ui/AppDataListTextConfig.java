/*
 * Show callback for the app-data step that sets its title to the app-data list title and its body
 * to the scan text; it holds no state, so one shared instance serves every use.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class AppDataListTextConfig extends Lambda implements Function1 {

   /**
    * Installed through setOnShow by AppDataListPageConfig.
    */
   public static final AppDataListTextConfig instance = new AppDataListTextConfig();


   AppDataListTextConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setTitleResource(R.string.wizardAppDataListTitle);
      wizard.setContentResource(R.string.wizardAppDataScanText);
   }
}
