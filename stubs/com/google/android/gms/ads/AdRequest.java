// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads, not served): a request that no ad answers here.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    /** No ad can be had without the ad service, so failures report "no fill". */
    static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
