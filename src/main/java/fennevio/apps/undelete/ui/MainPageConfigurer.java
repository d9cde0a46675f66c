/*
 * Configures the device-list step as a failure page. It calls setBusy through its Kotlin default
 * stub, where mask 1 means the passed false is not used. It then takes the step index from
 * defaultOptions, shows StorageErrorTextConfigurer's text when the page appears, and hands Next to
 * TryAgainConfigurer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MainPageConfigurer extends Lambda implements Function1 {
    final WizardActivity activity;

    MainPageConfigurer(WizardActivity activity) {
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
        wizardPresenter.setStepIndex(WizardActivity.defaultOptions.getDeviceListPage());
        wizardPresenter.setOnShow(new StorageErrorTextConfigurer(this));
        wizardPresenter.setOnNext(TryAgainConfigurer.INSTANCE);
    }
}
