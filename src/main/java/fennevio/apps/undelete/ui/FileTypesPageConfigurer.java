/*
 * Stateless page setup for the step where the file types to scan are chosen: it sets that step's
 * title, body text, and help title and text on the given WizardPresenter from string resources.
 * The single shared INSTANCE is created in the static initializer, so every use sets the same
 * values.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FileTypesPageConfigurer extends Lambda implements Function1 {
    public static final FileTypesPageConfigurer INSTANCE;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setTitleResource(R.string.wizardTitleFileTypesToScan);
        wizardPresenter.setContentResource(R.string.wizardFileTypesToScan);
        wizardPresenter.setHelp(R.string.helpFileTypesScreenTitle, R.string.helpFileTypesScreen);
    }

    static {
        INSTANCE = new FileTypesPageConfigurer();
    }

    FileTypesPageConfigurer() {
        super(1);
    }
}
