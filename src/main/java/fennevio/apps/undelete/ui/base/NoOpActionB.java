/*
 * Shared do-nothing Function0 that BackgroundJob installs as the default onFinish, which JobRunner
 * invokes after every run.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpActionB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpActionB INSTANCE = new NoOpActionB();

    public final void doNothing() {
    }

    NoOpActionB() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
