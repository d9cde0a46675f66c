// Stand-in for the Airpush SDK's AdView (com.ihyqcrw.hdtruex184252, not served): an empty banner that shows nothing and reports no ad.
package com.ihyqcrw.hdtruex184252;

import android.content.Context;
import android.view.View;

public class AdView extends android.widget.FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setPlacementType(String type) {
    }

    public void setBannerType(String type) {
    }

    public void setBannerAnimation(String animation) {
    }

    public void showMRinInApp(boolean show) {
    }

    public void setNewAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdConfig.noAd(listener);
    }
}
