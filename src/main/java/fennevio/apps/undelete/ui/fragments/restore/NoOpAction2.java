package fennevio.apps.undelete.ui.fragments.restore;

/**
 * Shared stateless callback whose body does nothing; reuse INSTANCE rather than creating new ones.
 */
final class NoOpAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }

    NoOpAction2() {
        super(0);
    }
}
