/*
 * Shared singleton predicate over a WizardPresenter that allows every presenter: apply returns
 * true for any non-null argument.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WizardAllowPredicate extends Lambda implements Function1 {
    public static final WizardAllowPredicate INSTANCE = new WizardAllowPredicate();

    @Override
    public Object invoke(Object presenter) {
        return apply((WizardPresenter) presenter);
    }

    public final boolean apply(WizardPresenter $receiver) {
        // A null presenter throws here instead of being allowed.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return true;
    }

    WizardAllowPredicate() {
        super(1);
    }
}
