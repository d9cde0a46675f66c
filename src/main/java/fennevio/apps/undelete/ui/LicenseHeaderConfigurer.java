package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Shows the title and a "loading" text until LicenseListUpdater hides the text.
 */
final class LicenseHeaderConfigurer extends c.c.b.j implements c.c.a.b_2 {
    public static final LicenseHeaderConfigurer INSTANCE = new LicenseHeaderConfigurer();

    public final void setupLicenseHeader(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.third_party_licenses);
        wizardPresenter.setContentResource(R.string.loading);
    }

    @Override
    public Object a(Object obj) {
        setupLicenseHeader((WizardPresenter) obj);
        return c.bk.b;
    }

    LicenseHeaderConfigurer() {
        super(1);
    }
}
