/*
 * Shared singleton predicate over a WizardPresenter whose apply answers true for any non-null
 * presenter.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WizardTruePredicate extends Lambda implements Function1 {
    public static final WizardTruePredicate INSTANCE = new WizardTruePredicate();

    @Override
    public Object invoke(Object presenter) {
        return apply((WizardPresenter) presenter);
    }

    public final boolean apply(WizardPresenter $receiver) {
        // A null presenter throws instead of producing an answer.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return true;
    }

    WizardTruePredicate() {
        super(1);
    }
}
