/*
 * Default onProgressChanged handler, which BackgroundJob passes to TaskNotificationSet when init
 * sets none. It throws only on a null argument and otherwise does nothing.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpProgressHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpProgressHandler INSTANCE = new NoOpProgressHandler();

    public final void handleProgress(TaskNotificationSet receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    NoOpProgressHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        handleProgress((TaskNotificationSet) arg);
        return kotlin.Unit.INSTANCE;
    }
}
