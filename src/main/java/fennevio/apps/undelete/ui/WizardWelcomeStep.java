package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Shared configurer for the welcome page. It sets only the title and content text resources.
 */
final class WizardWelcomeStep extends c.c.b.j
    implements c.c.a.b_2
{
    public static final WizardWelcomeStep INSTANCE = new WizardWelcomeStep();

    @Override
    public Object a(Object receiver)
    {
        configure((WizardPresenter)receiver);
        return c.bk.b;
    }

    public final void configure(WizardPresenter wizardpresenter)
    {
        c.c.b.i.b(wizardpresenter, "$receiver");
        wizardpresenter.setTitleResource(R.string.wizardWelcomeTitle);
        wizardpresenter.setContentResource(R.string.wizardWelcomeText);
    }

    WizardWelcomeStep()
    {
        super(1);
    }
}
