/*
 * On-show callback for the root test step that sets its title and body text from string resources.
 * It holds no state, so the single INSTANCE created with the class is reused by
 * RootTestPageConfigurer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RootTestTitleConfigurer extends Lambda implements Function1 {
    public static final RootTestTitleConfigurer INSTANCE = new RootTestTitleConfigurer();

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.wizardRootTestTitle);
        wizardPresenter.setContentResource(R.string.wizardRootTestText);
    }

    RootTestTitleConfigurer() {
        super(1);
    }
}
