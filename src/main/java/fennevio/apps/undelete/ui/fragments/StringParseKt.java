package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.internal.Intrinsics;

public final class StringParseKt {
    // Falls back to the given value when the string cannot be parsed
    public static final long parseLongOrDefault(String text, long defaultValue) {
        // A null string throws here, before the try, so null does not fall back to defaultValue.
        Intrinsics.checkParameterIsNotNull(text, "$receiver");
        try {
            return Long.parseLong(text);
        } catch (Throwable th) {
            return defaultValue;
        }
    }
}
