/*
 * Shared singleton Function0 that does nothing and returns Unit, for callers that must supply an
 * action but have none to run.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WizardIdleAction extends Lambda implements Function0 {
    public static final WizardIdleAction INSTANCE = new WizardIdleAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    WizardIdleAction() {
        super(0);
    }
}
