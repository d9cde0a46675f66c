/*
 * Sets the wizard page's title to the third-party licenses string and its content to the loading
 * message. LicensePageConfigurer registers the shared INSTANCE as the license page's cancel
 * handler, so these texts are applied when that handler runs.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class LicenseHeaderConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LicenseHeaderConfigurer INSTANCE = new LicenseHeaderConfigurer();

    public final void setupLicenseHeader(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.third_party_licenses);
        wizardPresenter.setContentResource(R.string.loading);
    }

    @Override
    public Object invoke(Object obj) {
        setupLicenseHeader((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    LicenseHeaderConfigurer() {
        super(1);
    }
}
