/*
 * percentOf rounds part/total*100 to the nearest whole, so 1 of 3 gives 33; formatInt delegates to
 * IntFormatter.format.
 */
package tiny.lib.kt.async;

import tiny.lib.misc.embedded.IntFormatter;

public final class MathUtilsKt {
    public static final long percentOf(long part, long total) {
        return Math.round((((double) part) / ((double) total)) * 100.0d);
    }

    public static final int formatInt(int $receiver) {
        return IntFormatter.format($receiver);
    }
}
