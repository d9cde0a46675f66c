package fennevio.apps.undelete.ui.base;

/**
 * Default onError hook. The error is dropped here, though JobRunner still shows it.
 */
final class NoOpErrorHandler extends c.c.b.j implements c.c.a.b_2 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public final void handleError(Exception it) {
        c.c.b.i.b(it, "it");
    }

    NoOpErrorHandler() {
        super(1);
    }

    @Override
    public Object a(Object arg) {
        handleError((Exception) arg);
        return c.bk.b;
    }
}
