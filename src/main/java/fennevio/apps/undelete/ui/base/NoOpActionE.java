/*
 * Shared do-nothing Function0 used as the default work, so a job whose init sets none still passes
 * through Running to Finished.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpActionE extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpActionE INSTANCE = new NoOpActionE();

    public final void doNothing() {
    }

    NoOpActionE() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
