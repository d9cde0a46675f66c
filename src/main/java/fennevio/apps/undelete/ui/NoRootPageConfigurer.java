/*
 * Configures a root failure step. Busy is set through its Kotlin default stub, and the step index
 * comes from the root test page in defaultOptions. NoRootTextConfigurer fills in the title and
 * text on show, and Next goes to TryAgainButtonConfig.instance. The stateless INSTANCE is built
 * once in the static initializer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoRootPageConfigurer extends Lambda implements Function1 {
    public static final NoRootPageConfigurer INSTANCE;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        WizardPresenter.setBusy$default(wizardPresenter, false, 1);
        wizardPresenter.setStepIndex(WizardActivity.defaultOptions.getRootTestPage());
        wizardPresenter.setOnShow(NoRootTextConfigurer.INSTANCE);
        wizardPresenter.setOnNext(TryAgainButtonConfig.instance);
    }

    static {
        INSTANCE = new NoRootPageConfigurer();
    }

    NoRootPageConfigurer() {
        super(1);
    }
}
