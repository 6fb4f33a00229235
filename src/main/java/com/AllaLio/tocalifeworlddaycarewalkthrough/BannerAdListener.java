/*
 * Banner ad listener whose only added behaviour is on load failure; every other callback passes
 * straight to the AdListener base class.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class BannerAdListener extends AdListener {
    final ViewAct activity;

    BannerAdListener(ViewAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On each failure the same activity is passed to the static ViewAct.loadBannerAd, and
        // nothing from loadAdError is read.
        ViewAct.loadBannerAd(activity);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
