// Stand-in for the Airpush SDK's AdListener (com.ihyqcrw.hdtruex184252, not served): its ad events.
package com.ihyqcrw.hdtruex184252;

public interface AdListener {
    void onAdLoadingListener();

    void onAdLoadedListener();

    void onCloseListener();

    void onAdExpandedListner();

    void onAdClickedListener();

    void onAdCached(AdConfig.AdType type);

    void onAdShowing();

    void onAdClosed();

    void onIntegrationError(String error);

    void onAdError(String message);

    void noAdListener();
}
