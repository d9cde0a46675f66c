/*
 * Shared do-nothing Function0 that BackgroundJob installs as the default onCancel, so the cancel
 * path can invoke it unconditionally.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void doNothing() {}

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
