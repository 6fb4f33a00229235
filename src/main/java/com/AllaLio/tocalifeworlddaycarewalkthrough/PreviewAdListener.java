/*
 * Catches a failed AdMob load for PreviewAct and hands it to PreviewAct.loadAudienceBanner, which
 * starts the fallback. No loaded flag is kept, so every failure calls it again; other callbacks do
 * nothing.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class PreviewAdListener extends AdListener {

    final PreviewAct activity;
    PreviewAdListener(PreviewAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        PreviewAct.loadAudienceBanner(activity);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
