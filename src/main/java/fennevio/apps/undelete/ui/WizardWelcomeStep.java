/*
 * A shared one-argument Kotlin function that sets a WizardPresenter's title and content to the
 * welcome string resources. WizardStepsInitializer installs it as the presenter's on-show handler.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class WizardWelcomeStep extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1
{
    public static final WizardWelcomeStep INSTANCE = new WizardWelcomeStep();

    @Override
    public Object invoke(Object receiver)
    {
        configure((WizardPresenter)receiver);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardpresenter)
    {
        // A null presenter fails here before either resource is set.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardpresenter, "$receiver");
        wizardpresenter.setTitleResource(R.string.wizardWelcomeTitle);
        wizardpresenter.setContentResource(R.string.wizardWelcomeText);
    }

    WizardWelcomeStep()
    {
        super(1);
    }
}
