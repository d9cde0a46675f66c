/*
 * Shared singleton Function1 over a WizardPresenter whose apply rejects null and otherwise leaves
 * the presenter untouched, returning Unit as a no-op reset.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WizardResetAction extends Lambda implements Function1 {
    public static final WizardResetAction INSTANCE = new WizardResetAction();

    @Override
    public Object invoke(Object presenter) {
        apply((WizardPresenter) presenter);
        return Unit.INSTANCE;
    }

    public final void apply(WizardPresenter $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    }

    WizardResetAction() {
        super(1);
    }
}
