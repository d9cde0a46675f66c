/*
 * Opens the page for a tapped license row by mapping list position i to wizard step i + 3. For
 * example, the first row maps to step 3, which comes after steps 1 and 2 opened by
 * AppLicenseAction and ThirdPartyLicensesAction.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.AdapterView;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class LicenseItemClickListener implements AdapterView.OnItemClickListener {
    final LicenseListUpdater owner;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The presenter is reached through LicenseListUpdater and then its LicenseListBuilder,
        // which holds the slide the list belongs to.
        WizardPresenter.showStep$default(this.owner.owner.slide, i + 3, false, 2);
    }

    LicenseItemClickListener(LicenseListUpdater licenseListUpdater) {
        this.owner = licenseListUpdater;
    }
}
