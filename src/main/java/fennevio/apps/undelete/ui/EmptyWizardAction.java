/*
 * Shared Function1 that takes a WizardPresenter and does nothing with it beyond a non-null check.
 * invoke casts its argument, so any other type fails with ClassCastException and null fails the
 * check.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyWizardAction extends Lambda implements Function1 {
    
    public static final EmptyWizardAction instance = new EmptyWizardAction();
    
    @Override
    public Object invoke(Object p1) {
        apply((WizardPresenter) p1);
        return Unit.INSTANCE;
    }
    
    public final void apply(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
    }
    
    EmptyWizardAction() {
        super(1);
    }
}
