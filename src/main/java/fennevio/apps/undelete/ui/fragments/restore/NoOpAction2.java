package fennevio.apps.undelete.ui.fragments.restore;

/**
 * Shared stateless callback whose body does nothing; reuse INSTANCE rather than creating new ones.
 */
final class NoOpAction2 extends c.c.b.j implements c.c.a.a_2 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public final void doNothing() {
    }

    @Override
    public Object a() {
        doNothing();
        return c.bk.b;
    }

    NoOpAction2() {
        super(0);
    }
}
