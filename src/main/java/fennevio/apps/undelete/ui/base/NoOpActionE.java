package fennevio.apps.undelete.ui.base;

/**
 * Default work. A job without setWork runs nothing and goes straight to Finished.
 */
final class NoOpActionE extends c.c.b.j implements c.c.a.a_2 {
    public static final NoOpActionE INSTANCE = new NoOpActionE();

    public final void doNothing() {
    }

    NoOpActionE() {
        super(0);
    }

    @Override
    public Object a() {
        doNothing();
        return c.bk.b;
    }
}
