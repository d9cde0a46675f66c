package fennevio.apps.undelete.ui.base;

/**
 * Default onFinish hook. Finishing needs no handler.
 */
final class NoOpActionB extends c.c.b.j implements c.c.a.a_2 {
    public static final NoOpActionB INSTANCE = new NoOpActionB();

    public final void doNothing() {
    }

    NoOpActionB() {
        super(0);
    }

    @Override
    public Object a() {
        doNothing();
        return c.bk.b;
    }
}
