/*
 * Configures the root success step: its step index comes from the root restore type page in
 * defaultOptions, and SuccessTextConfigurer fills in the title and text when the page appears.
 * Busy and Next are left untouched. The stateless INSTANCE is created once in the static
 * initializer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SuccessPageConfigurer extends Lambda implements Function1 {
    public static final SuccessPageConfigurer INSTANCE;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setStepIndex(WizardActivity.defaultOptions.getRootRestoreTypePage());
        wizardPresenter.setOnShow(SuccessTextConfigurer.INSTANCE);
    }

    static {
        INSTANCE = new SuccessPageConfigurer();
    }

    SuccessPageConfigurer() {
        super(1);
    }
}
