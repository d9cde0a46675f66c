package fennevio.apps.undelete.util;

import c.c.b.j;

/**
 * Zero-argument callback that does nothing. INSTANCE is the shared copy.
 */
final class NoOpAction2 extends j implements c.c.a.a_2 {
    public final void onAction() {
    }

    @Override
    public Object a() {
        this.onAction();
        return c.bk.b;
    }

    NoOpAction2() {
        super(0);
    }

    public static final NoOpAction2 INSTANCE = new NoOpAction2();
}
