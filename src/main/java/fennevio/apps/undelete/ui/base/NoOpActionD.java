package fennevio.apps.undelete.ui.base;

/**
 * Default onResume hook. Resuming needs no handler.
 */
final class NoOpActionD extends c.c.b.j implements c.c.a.a_2 {
    public static final NoOpActionD INSTANCE = new NoOpActionD();

    public final void doNothing() {
    }

    NoOpActionD() {
        super(0);
    }

    @Override
    public Object a() {
        doNothing();
        return c.bk.b;
    }
}
