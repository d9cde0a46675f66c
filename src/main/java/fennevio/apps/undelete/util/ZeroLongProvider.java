package fennevio.apps.undelete.util;

import c.c.b.j;

/**
 * Default size block for TransferConfig. Through a it returns 0 as a boxed Long.
 */
final class ZeroLongProvider extends j implements c.c.a.a_2 {
    public final long zero() {
        return 0L;
    }

    @Override
    public Object a() {
        return zero();
    }

    ZeroLongProvider() {
        super(0);
    }

    public static final ZeroLongProvider INSTANCE = new ZeroLongProvider();
}
