/*
 * Shared do-nothing Function0 that BackgroundJob installs as the default onPause, queued when the
 * state changes to Paused.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpActionC extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpActionC INSTANCE = new NoOpActionC();

    public final void doNothing() {
    }

    NoOpActionC() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
