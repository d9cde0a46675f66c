/*
 * Slide configuration that changes nothing. It throws for a null presenter through the parameter
 * check and otherwise just returns. It can be passed wherever a configuration function is required
 * but nothing should be set.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class NoOpSlideConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpSlideConfigurer INSTANCE = new NoOpSlideConfigurer();

    public final void configure(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
    }

    @Override
    public Object invoke(Object obj) {
        configure((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    NoOpSlideConfigurer() {
        super(1);
    }
}
