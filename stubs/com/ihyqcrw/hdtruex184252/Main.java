// Stand-in for the Airpush SDK's Main (com.ihyqcrw.hdtruex184252, not served): interstitials, of which there are none here.
package com.ihyqcrw.hdtruex184252;

import android.app.Activity;

public class Main {
    public Main(Activity activity) {
    }

    public void startInterstitialAd(AdConfig.AdType type) {
        AdConfig.noAd(AdConfig.adListener);
    }

    public void showCachedAd(AdConfig.AdType type) {
        AdConfig.noAd(AdConfig.adListener);
    }
}
