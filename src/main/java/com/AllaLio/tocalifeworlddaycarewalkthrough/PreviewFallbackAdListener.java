/*
 * Listener for PreviewAct's Audience Network banner that ignores every event; unlike the home and
 * images fallbacks, it sets no loaded flag.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class PreviewFallbackAdListener implements com.facebook.ads.AdListener {
    final PreviewAct activity;

    PreviewFallbackAdListener(PreviewAct activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
