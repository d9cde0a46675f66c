/*
 * Click handler that moves the wizard to the root restore-app-list page from the default options;
 * RestoreTypeClicksConfig attaches it to the restore-app-data view.
 */
package fennevio.apps.undelete.ui;

import android.view.View;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class RestoreAppDataClickListener implements View.OnClickListener {

   final WizardPresenter wizard;


   RestoreAppDataClickListener(WizardPresenter wizard) {
      this.wizard = wizard;
   }

   @Override
   public final void onClick(View view) {
      // default-argument variant
      WizardPresenter.showStep$default(this.wizard, WizardActivity.defaultOptions.getRootRestoreAppListPage(), false, 2);
   }
}
