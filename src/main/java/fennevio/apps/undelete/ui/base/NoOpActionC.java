package fennevio.apps.undelete.ui.base;

/**
 * Default onPause hook. Pausing needs no handler.
 */
final class NoOpActionC extends c.c.b.j implements c.c.a.a_2 {
    public static final NoOpActionC INSTANCE = new NoOpActionC();

    public final void doNothing() {
    }

    NoOpActionC() {
        super(0);
    }

    @Override
    public Object a() {
        doNothing();
        return c.bk.b;
    }
}
