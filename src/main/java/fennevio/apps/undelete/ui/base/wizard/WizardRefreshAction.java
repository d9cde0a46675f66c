/*
 * Shared singleton Function1 that takes a WizardPresenter and returns Unit; apply does nothing
 * beyond the null check, so it serves as a no-op refresh.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WizardRefreshAction extends Lambda implements Function1 {
    public static final WizardRefreshAction INSTANCE = new WizardRefreshAction();

    @Override
    public Object invoke(Object presenter) {
        apply((WizardPresenter) presenter);
        return Unit.INSTANCE;
    }

    public final void apply(WizardPresenter $receiver) {
        // A null presenter throws here; any other presenter is left untouched.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
    }

    WizardRefreshAction() {
        super(1);
    }
}
