/*
 * Shared singleton predicate over a WizardPresenter that reports every presenter as enabled by
 * returning true from apply.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WizardEnabledPredicate extends Lambda implements Function1 {
    public static final WizardEnabledPredicate INSTANCE = new WizardEnabledPredicate();

    @Override
    public Object invoke(Object presenter) {
        return apply((WizardPresenter) presenter);
    }

    public final boolean apply(WizardPresenter $receiver) {
        // Only a null presenter changes the outcome: it throws rather than returning true.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return true;
    }

    WizardEnabledPredicate() {
        super(1);
    }
}
