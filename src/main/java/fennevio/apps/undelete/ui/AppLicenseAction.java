/*
 * Navigation check that moves the wizard to step 1 each time it is evaluated and always answers
 * false. AboutPageConfigurer installs the shared INSTANCE as the back-enabled check.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class AppLicenseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AppLicenseAction INSTANCE = new AppLicenseAction();

    public final boolean openAppLicense(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        WizardPresenter.showStep$default(wizardPresenter, 1, false, 2);
        // False is the check's answer, given after the step change has already been requested.
        return false;
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(openAppLicense((WizardPresenter) obj));
    }

    AppLicenseAction() {
        super(1);
    }
}
