package fennevio.apps.undelete.ui.fragments;

import c.Unit;
import c.c.a.Function0;
import c.c.b.Lambda;

/**
 * Stateless default for the restore-to-file action, shared as a single instance.
 */
final class NoOpActionFirst extends Lambda implements Function0 {
    public static final NoOpActionFirst INSTANCE = new NoOpActionFirst();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    NoOpActionFirst() {
        super(0);
    }
}
