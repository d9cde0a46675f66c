package fennevio.apps.undelete.ui.base;

/**
 * Default selection listener that ignores its argument, so the adapter can always call its
 * listener.
 */
final class NoOpConsumer extends c.c.b.j implements c.c.a.b_2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    NoOpConsumer() {
        super(1);
    }

    @Override
    public Object a(Object v) {
        consume(v);
        return c.bk.b;
    }

    public final void consume(Object v) {
    }
}
