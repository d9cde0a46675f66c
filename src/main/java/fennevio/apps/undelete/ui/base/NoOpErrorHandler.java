/*
 * Default onError handler installed by BackgroundJob. It throws only on a null exception and
 * otherwise ignores the error, so JobRunner can call it unconditionally.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public final void handleError(Exception it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
    }

    NoOpErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        handleError((Exception) arg);
        return kotlin.Unit.INSTANCE;
    }
}
