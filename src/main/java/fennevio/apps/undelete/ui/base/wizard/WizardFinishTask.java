/*
 * Function0 that completes a wizard step: it first passes the current presenter to its own onNext
 * callback, then, when a next presenter was given, calls that presenter's onFinish with the next
 * presenter itself.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WizardFinishTask extends Lambda implements Function0 {
    final WizardPresenter wizard;
	final WizardPresenter nextWizard;

    public final void finishAndNotify() {
        wizard.getOnNext().invoke(wizard);
        WizardPresenter next = this.nextWizard;
        // With no next presenter, only onNext runs.
        if (next != null) {
            WizardPresenter target = this.nextWizard;
            if (target == null) {
                Intrinsics.throwNpe();
            }

            // The Unit result is cast and discarded; only the callback's side effects matter.
            Unit result = (Unit) target.getOnFinish().invoke(next);
        }
    }

    @Override
    public Object invoke() {
        this.finishAndNotify();
        return Unit.INSTANCE;
    }

    WizardFinishTask(WizardPresenter presenter, WizardPresenter nextPresenter) {
        super(0);
        wizard = presenter;
        nextWizard = nextPresenter;
    }
}
