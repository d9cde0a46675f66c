package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.internal.Intrinsics;

public final class StringParseKt {
    // Falls back to the given value when the string cannot be parsed
    public static final long parseLongOrDefault(String str, long j) {
        // A null string throws here, before the try, so null does not fall back to j.
        Intrinsics.checkParameterIsNotNull(str, "$receiver");
        try {
            return Long.parseLong(str);
        } catch (Throwable th) {
            return j;
        }
    }
}
