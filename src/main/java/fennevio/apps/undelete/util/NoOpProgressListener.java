package fennevio.apps.undelete.util;

import c.c.b.j;

/**
 * Default progress block for TransferConfig. It ignores both values, but each must be a Number or
 * the casts in a fail.
 */
final class NoOpProgressListener extends j implements c.c.a.c_2 {
    public final void onProgress(long arg1, long arg2) {
    }

    @Override
    public Object a(Object arg1, Object arg2) {
        this.onProgress(((Number) arg1).longValue(), ((Number) arg2).longValue());
        return c.bk.b;
    }

    NoOpProgressListener() {
        super(2);
    }

    public static final NoOpProgressListener INSTANCE = new NoOpProgressListener();
}
