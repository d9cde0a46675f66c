/*
 * Defines the device-list step. It sets the step's layout, installs StorageTextConfig to set the
 * storage title, text and help when the step shows, and installs DeviceListSetup for the next
 * action, passing itself as that setup's parent.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class DeviceListPageConfig extends Lambda implements Function1 {

   /**
    * Kept for DeviceListSetup, which receives this config as its parent.
    */
   final WizardActivity host;


   DeviceListPageConfig(WizardActivity activity) {
      super(1);
      this.host = activity;
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setCustomViewFactory(R.layout.wizard_device_list);
      wizard.setOnShow((Function1)StorageTextConfig.instance);
      wizard.setOnNext((Function1)(new DeviceListSetup(this)));
   }
}
