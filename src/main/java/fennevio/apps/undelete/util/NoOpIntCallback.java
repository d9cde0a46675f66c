package fennevio.apps.undelete.util;

import c.c.b.j;

/**
 * Shared callback that ignores the int it receives. The argument must be a Number, or the cast in
 * a fails.
 */
final class NoOpIntCallback extends j implements c.c.a.b_2 {
    public final void onValue(int value) {
    }

    @Override
    public Object a(Object value) {
        this.onValue(((Number) value).intValue());
        return c.bk.b;
    }

    NoOpIntCallback() {
        super(1);
    }

    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();
}
