/*
 * Shared do-nothing Function0 that BackgroundJob installs as the default onResume, queued on a
 * Paused to Running change.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpActionD extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpActionD INSTANCE = new NoOpActionD();

    public final void doNothing() {
    }

    NoOpActionD() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
