/*
 * On-show callback that sets the success title and the root success body text from string
 * resources; SuccessPageConfigurer shows this text. It keeps no state, so the one INSTANCE made in
 * the static initializer is shared by every caller.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SuccessTextConfigurer extends Lambda implements Function1 {
    public static final SuccessTextConfigurer INSTANCE;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.wizardSuccessTitle);
        wizardPresenter.setContentResource(R.string.wizardRootSuccessText);
    }

    static {
        INSTANCE = new SuccessTextConfigurer();
    }

    SuccessTextConfigurer() {
        super(1);
    }
}
