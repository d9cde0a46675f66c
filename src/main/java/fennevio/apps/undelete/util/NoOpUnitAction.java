package fennevio.apps.undelete.util;

import c.c.b.j;

/**
 * Another zero-argument callback that does nothing. Reuse INSTANCE.
 */
final class NoOpUnitAction extends j implements c.c.a.a_2 {
    public final void onEvent() {
    }

    @Override
    public Object a() {
        this.onEvent();
        return c.bk.b;
    }

    NoOpUnitAction() {
        super(0);
    }

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();
}
