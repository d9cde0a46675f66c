/*
 * Default stream block of TransferConfig, whose invoke returns null, so a transfer configured
 * without a stream block gets no input stream.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class NullStreamProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Void nullValue() {
        return (Void) null;
    }

    @Override
    public Object invoke() {
        return this.nullValue();
    }

    NullStreamProvider() {
        super(0);
    }

    public static final NullStreamProvider INSTANCE = new NullStreamProvider();
}
