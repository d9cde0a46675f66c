package fennevio.apps.undelete.util;

import c.c.b.j;

/**
 * Default stream block for TransferConfig. It always yields null, so callers must cope with having
 * no stream.
 */
final class NullStreamProvider extends j implements c.c.a.a_2 {
    public final Void nullValue() {
        return (Void) null;
    }

    @Override
    public Object a() {
        return this.nullValue();
    }

    NullStreamProvider() {
        super(0);
    }

    public static final NullStreamProvider INSTANCE = new NullStreamProvider();
}
