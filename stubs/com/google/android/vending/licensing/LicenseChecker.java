// Stand-in for the Play licensing library's LicenseChecker (com.google.android.vending.licensing, not served), which asks the Play licensing service whether this app is licensed: the service cannot be had here, so every check is refused.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    /** The library's Policy.NOT_LICENSED. */
    public static final int NOT_LICENSED = 0x0231;

    /** The library's LicenseCheckerCallback, nested to keep the stand-in one file. */
    public interface Callback {
        void allow(int reason);

        void dontAllow(int reason);
    }

    public LicenseChecker(Context context) {
    }

    public void checkAccess(Callback callback) {
        callback.dontAllow(NOT_LICENSED);
    }
}
