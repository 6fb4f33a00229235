// Stand-in for the AdMob SDK (not served here): a banner view; loads answer on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers after this call returns, to the listener set by then. */
    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> adListener);
    }
}
