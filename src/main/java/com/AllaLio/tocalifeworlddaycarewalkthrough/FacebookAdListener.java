/*
 * Listener for com.facebook.ads events that takes no action: all four callbacks are empty, and
 * none of them reads the stored activity.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookAdListener implements AdListener {
    final ViewAct activity;

    FacebookAdListener(ViewAct activity) {
        this.activity = activity;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }
}
