/*
 * Show callback for the device-list step that sets the storage title, the enumeration text and a
 * pair of help strings. It keeps no state, so DeviceListPageConfig uses the single shared
 * instance.
 */
package fennevio.apps.undelete.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class StorageTextConfig extends Lambda implements Function1 {

   public static final StorageTextConfig instance = new StorageTextConfig();


   StorageTextConfig() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.configure((WizardPresenter)value);
      return Unit.INSTANCE;
   }

   public final void configure(WizardPresenter wizard) {
      Intrinsics.checkParameterIsNotNull(wizard, "$receiver");
      wizard.setTitleResource(R.string.wizardStorageTitle);
      wizard.setContentResource(R.string.wizardStorageEnumText);
      // The help title resource comes first, the help body second.
      wizard.setHelp(R.string.helpStorageScreenTitle, R.string.helpStorageScreen);
   }
}
