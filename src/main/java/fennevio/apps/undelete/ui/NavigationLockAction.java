/*
 * Hides the wizard's next button when invoked. LicensePageConfigurer installs the shared,
 * stateless INSTANCE as the license page's show handler.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class NavigationLockAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NavigationLockAction INSTANCE = new NavigationLockAction();

    public final void disableNext(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setNextVisible(false);
    }

    @Override
    public Object invoke(Object obj) {
        // Unit is returned because Function1 requires a result.
        disableNext((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    NavigationLockAction() {
        super(1);
    }
}
