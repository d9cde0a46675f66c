/*
 * Next handler for the license page. It puts the wizard into its pending state and hands the
 * reading of license assets to AsyncContext as a LicenseListBuilder. The builder receives this
 * action, for access to the activity, and the presenter it has to fill.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.dialog.AsyncContext;

final class LicenseLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final LicensePageConfigurer page;

    public final void loadLicenses(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        WizardPresenter.setPending$default(wizardPresenter, false, 1);
        // Returns right after scheduling; the list appears only after the builder and then its
        // LicenseListUpdater have run.
        AsyncContext.getInstance().execute((kotlin.jvm.functions.Function0) new LicenseListBuilder(this, wizardPresenter));
    }

    @Override
    public Object invoke(Object obj) {
        loadLicenses((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    LicenseLoadAction(LicensePageConfigurer licensePageConfigurer) {
        super(1);
        this.page = licensePageConfigurer;
    }
}
