package fennevio.apps.undelete.ui.base;

/**
 * Default onProgressChanged hook handed to the notification set. It does nothing with the set.
 */
final class NoOpProgressHandler extends c.c.b.j implements c.c.a.b_2 {
    public static final NoOpProgressHandler INSTANCE = new NoOpProgressHandler();

    public final void handleProgress(TaskNotificationSet receiver) {
        c.c.b.i.b(receiver, "$receiver");
    }

    NoOpProgressHandler() {
        super(1);
    }

    @Override
    public Object a(Object arg) {
        handleProgress((TaskNotificationSet) arg);
        return c.bk.b;
    }
}
