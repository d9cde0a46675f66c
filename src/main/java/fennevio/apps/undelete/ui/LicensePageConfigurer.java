package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class LicensePageConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final AboutActivity activity;

    /**
     * The license_list layout must contain the views volumesListPresenter and licenseList.
     * LicenseListBuilder looks both up and casts them.
     */
    public final void setupLicensePage(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
        wizardPresenter.setCustomViewFactory(R.layout.license_list);
        wizardPresenter.setConfigurer(LicenseHeaderConfigurer.INSTANCE);
        // Hides Next while the list loads. The loader later swaps this for LoadCompleteAction.
        wizardPresenter.setOnShow(NavigationLockAction.INSTANCE);
        wizardPresenter.setLoader(new LicenseLoadAction(this));
    }

    @Override
    public Object a(Object obj) {
        setupLicensePage((WizardPresenter) obj);
        return c.bk.b;
    }

    LicensePageConfigurer(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }
}
