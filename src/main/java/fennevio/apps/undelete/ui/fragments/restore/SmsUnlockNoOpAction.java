/*
 * A shared no-argument action that does nothing and returns Unit, for callers that need a
 * Function0 but have no work to run.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class SmsUnlockNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SmsUnlockNoOpAction INSTANCE = new SmsUnlockNoOpAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }

    SmsUnlockNoOpAction() {
        super(0);
    }
}
