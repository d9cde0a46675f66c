/*
 * Singleton one-argument function that ignores its argument and returns Unit;
 * SelectableViewAdapter uses it as the default selection listener.
 */
package fennevio.apps.undelete.ui.base;

final class NoOpConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    NoOpConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object v) {
        consume(v);
        return kotlin.Unit.INSTANCE;
    }

    public final void consume(Object v) {
    }
}
