package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Sets up the file-types page with its custom layout and the FileTypesPageConfigurer singleton. It
 * also adds a ScanPageConfigurer view binder, which holds this step and so the activity.
 */
final class WizardFileTypesStep extends c.c.b.j
    implements c.c.a.b_2
{
    final WizardActivity activity;

    @Override
    public Object a(Object receiver)
    {
        configure((WizardPresenter)receiver);
        return c.bk.b;
    }

    public final void configure(WizardPresenter wizardpresenter)
    {
        c.c.b.i.b(wizardpresenter, "$receiver");
        wizardpresenter.setCustomViewFactory(R.layout.wizard_file_types_list);
        wizardpresenter.setPageConfigurer((c.c.a.b_2)FileTypesPageConfigurer.INSTANCE);
        wizardpresenter.setViewBinder((c.c.a.b_2)new ScanPageConfigurer(this));
    }

    WizardFileTypesStep(WizardActivity wizardactivity)
    {
        super(1);
        activity = wizardactivity;
    }
}
