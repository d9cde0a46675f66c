/*
 * Shared singleton Function0 whose invoke runs an empty body and returns Unit, serving as a no-op
 * default action.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WizardDefaultIdleAction extends Lambda implements Function0 {
     public static final WizardDefaultIdleAction INSTANCE = new WizardDefaultIdleAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    WizardDefaultIdleAction() {
        super(0);
    }
}
