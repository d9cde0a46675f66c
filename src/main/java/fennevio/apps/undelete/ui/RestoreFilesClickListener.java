/*
 * Click handler that moves the wizard to the device-list page from the default options;
 * RestoreTypeClicksConfig attaches it to the restore-files view.
 */
package fennevio.apps.undelete.ui;

import android.view.View;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RestoreFilesClickListener implements View.OnClickListener {

   final WizardPresenter wizard;


   RestoreFilesClickListener(WizardPresenter wizard) {
      this.wizard = wizard;
   }

   @Override
   public final void onClick(View view) {
      // default-argument variant
      WizardPresenter.showStep$default(this.wizard, WizardActivity.defaultOptions.getDeviceListPage(), false, 2);
   }
}
