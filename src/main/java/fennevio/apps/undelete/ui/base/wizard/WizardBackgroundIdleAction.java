/*
 * Shared singleton Function0 that does nothing and returns Unit, for places where a background
 * action is required but no work is wanted.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WizardBackgroundIdleAction extends Lambda implements Function0 {
    public static final WizardBackgroundIdleAction INSTANCE = new WizardBackgroundIdleAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    WizardBackgroundIdleAction() {
        super(0);
    }
}
