package fennevio.apps.undelete.ui.base;

/**
 * Default onCancel hook. Cancelling needs no handler.
 */
final class NoOpAction extends c.c.b.j implements c.c.a.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void doNothing() {}

    NoOpAction() {
        super(0);
    }

    @Override
    public Object a() {
        doNothing();
        return c.bk.b;
    }
}
