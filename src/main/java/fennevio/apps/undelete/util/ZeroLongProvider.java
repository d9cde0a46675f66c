/*
 * Default size block of TransferConfig, whose invoke returns 0 as a boxed Long, so an unconfigured
 * transfer reports a size of zero.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class ZeroLongProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final long zero() {
        return 0L;
    }

    @Override
    public Object invoke() {
        return zero();
    }

    ZeroLongProvider() {
        super(0);
    }

    public static final ZeroLongProvider INSTANCE = new ZeroLongProvider();
}
