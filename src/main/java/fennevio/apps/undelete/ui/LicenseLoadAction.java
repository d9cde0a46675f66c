package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.dialog.AsyncContext;

final class LicenseLoadAction extends c.c.b.j implements c.c.a.b_2 {
    final LicensePageConfigurer page;

    /**
     * Marks the slide pending, then hands the asset scan to AsyncContext so it does not run inline
     * here.
     */
    public final void loadLicenses(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
        WizardPresenter.setPending$default(wizardPresenter, false, 1);
        AsyncContext.getInstance().execute((c.c.a.a_2) new LicenseListBuilder(this, wizardPresenter));
    }

    @Override
    public Object a(Object obj) {
        loadLicenses((WizardPresenter) obj);
        return c.bk.b;
    }

    LicenseLoadAction(LicensePageConfigurer licensePageConfigurer) {
        super(1);
        this.page = licensePageConfigurer;
    }
}
