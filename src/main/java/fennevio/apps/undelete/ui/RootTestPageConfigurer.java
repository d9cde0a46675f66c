/*
 * Sets up the root test step: busy is set through its default stub, and RootTestTitleConfigurer
 * supplies the title and text when the page appears. A new RootTestButtonConfigurer bound to this
 * configurer handles Next, which lets the later tasks reach the activity through pageConfigurer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RootTestPageConfigurer extends Lambda implements Function1 {
    final WizardActivity activity;

    RootTestPageConfigurer(WizardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        WizardPresenter.setBusy$default(wizardPresenter, false, 1);
        wizardPresenter.setOnShow(RootTestTitleConfigurer.INSTANCE);
        wizardPresenter.setOnNext(new RootTestButtonConfigurer(this));
    }
}
