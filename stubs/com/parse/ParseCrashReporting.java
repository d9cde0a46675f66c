// Stand-in for Parse's crash-reporting add-on (com.parse.ParseCrashReporting, not in parse-android 1.10.3): its service is gone, so nothing is sent.
package com.parse;

import android.content.Context;

public final class ParseCrashReporting {
    public static void enable(Context context) {
    }
}
