package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Shared setup step that installs WizardWelcomeStep as the page configurer.
 */
final class WizardStepsInitializer extends c.c.b.j
    implements c.c.a.b_2
{
    public static final WizardStepsInitializer INSTANCE = new WizardStepsInitializer();

    @Override
    public Object a(Object receiver)
    {
        configure((WizardPresenter)receiver);
        return c.bk.b;
    }

    public final void configure(WizardPresenter wizardpresenter)
    {
        c.c.b.i.b(wizardpresenter, "$receiver");
        wizardpresenter.setPageConfigurer((c.c.a.b_2)WizardWelcomeStep.INSTANCE);
    }

    WizardStepsInitializer()
    {
        super(1);
    }
}
