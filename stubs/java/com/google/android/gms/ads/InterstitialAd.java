// Stand-in for the AdMob SDK (not served here): a full-screen ad; loads and shows answer on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers after this call returns, to the listener set by then. */
    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            loaded = MobileAds.fill;
            return adListener;
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once: opened, then closed. Without one it does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
