// Stand-in for the Airpush SDK's AdConfig (com.ihyqcrw.hdtruex184252, not served): the SDK-wide settings; only the listener is used.
package com.ihyqcrw.hdtruex184252;

import android.os.Handler;
import android.os.Looper;

public final class AdConfig {
    static AdListener adListener;

    public enum AdType {
        smartwall
    }

    public static void setAppId(int appId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setCachingEnabled(boolean enabled) {
    }

    public static void setPlacementId(int placementId) {
    }

    /** Tells a listener, later on the main thread, that there is no ad. */
    static void noAd(final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::noAdListener);
        }
    }
}
