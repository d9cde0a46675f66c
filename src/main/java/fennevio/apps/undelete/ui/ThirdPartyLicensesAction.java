/*
 * Navigation check that moves the wizard to step 2 each time it runs and then answers false.
 * AboutPageConfigurer sets the shared INSTANCE as the next-visible check, so evaluating that check
 * both navigates and returns false.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class ThirdPartyLicensesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ThirdPartyLicensesAction INSTANCE = new ThirdPartyLicensesAction();

    public final boolean openThirdPartyLicenses(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        WizardPresenter.showStep$default(wizardPresenter, 2, false, 2);
        // False is returned after the step change has been requested, not before.
        return false;
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(openThirdPartyLicenses((WizardPresenter) obj));
    }

    ThirdPartyLicensesAction() {
        super(1);
    }
}
