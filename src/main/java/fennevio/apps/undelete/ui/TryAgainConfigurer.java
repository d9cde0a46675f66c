/*
 * Next handler for failure pages that only relabels Next with the try-again string;
 * MainPageConfigurer installs it. Having no state, it is shared through the INSTANCE created in
 * the static initializer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TryAgainConfigurer extends Lambda implements Function1 {
    public static final TryAgainConfigurer INSTANCE;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setNextLabel(R.string.tryAgain);
    }

    static {
        INSTANCE = new TryAgainConfigurer();
    }

    TryAgainConfigurer() {
        super(1);
    }
}
