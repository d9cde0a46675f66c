/*
 * Sets up the third-party license page for AboutActivity. It uses the license_list layout for the
 * page's custom view and registers three handlers. Cancel sets the title and loading text, show
 * hides the next button, and next starts loading the list through LicenseLoadAction, which reaches
 * the activity through this object.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class LicensePageConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final AboutActivity activity;

    public final void setupLicensePage(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setCustomViewFactory(R.layout.license_list);
        wizardPresenter.setOnCancel(LicenseHeaderConfigurer.INSTANCE);
        wizardPresenter.setOnShow(NavigationLockAction.INSTANCE);
        // A new LicenseLoadAction is created on each setup because it keeps a reference to this
        // configurer.
        wizardPresenter.setOnNext(new LicenseLoadAction(this));
    }

    @Override
    public Object invoke(Object obj) {
        setupLicensePage((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    LicensePageConfigurer(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }
}
