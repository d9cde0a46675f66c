/*
 * On-show callback for a root failure step: it sets the failed title and the
 * wizardRootFailedNoRootAllowedText body, both from string resources. It keeps no state, so the
 * one INSTANCE made in the static initializer serves every call.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoRootTextConfigurer extends Lambda implements Function1 {
    public static final NoRootTextConfigurer INSTANCE;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.wizardFailedTitle);
        wizardPresenter.setContentResource(R.string.wizardRootFailedNoRootAllowedText);
    }

    static {
        INSTANCE = new NoRootTextConfigurer();
    }

    NoRootTextConfigurer() {
        super(1);
    }
}
