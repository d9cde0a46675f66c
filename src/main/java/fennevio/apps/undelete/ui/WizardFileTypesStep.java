/*
 * Configures the wizard's file-types page on a WizardPresenter. The page uses the
 * wizard_file_types_list layout, runs FileTypesPageConfigurer when shown, and runs a
 * ScanPageConfigurer created with this step on next.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class WizardFileTypesStep extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1
{
    final WizardActivity activity;

    @Override
    public Object invoke(Object receiver)
    {
        configure((WizardPresenter)receiver);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardpresenter)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardpresenter, "$receiver");
        wizardpresenter.setCustomViewFactory(R.layout.wizard_file_types_list);
        wizardpresenter.setOnShow((kotlin.jvm.functions.Function1)FileTypesPageConfigurer.INSTANCE);
        // A new ScanPageConfigurer is built on each configure call and holds this step, whose
        // activity field gives it access to the WizardActivity.
        wizardpresenter.setOnNext((kotlin.jvm.functions.Function1)new ScanPageConfigurer(this));
    }

    WizardFileTypesStep(WizardActivity wizardactivity)
    {
        super(1);
        activity = wizardactivity;
    }
}
