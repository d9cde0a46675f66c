/*
 * A shared one-argument Kotlin function that prepares a WizardPresenter by installing
 * WizardWelcomeStep as its on-show handler, so the welcome title and text are applied when the
 * page is shown.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class WizardStepsInitializer extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1
{
    public static final WizardStepsInitializer INSTANCE = new WizardStepsInitializer();

    @Override
    public Object invoke(Object receiver)
    {
        configure((WizardPresenter)receiver);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardpresenter)
    {
        // The presenter must be non-null; a null receiver fails here before any handler is set.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardpresenter, "$receiver");
        wizardpresenter.setOnShow((kotlin.jvm.functions.Function1)WizardWelcomeStep.INSTANCE);
    }

    WizardStepsInitializer()
    {
        super(1);
    }
}
