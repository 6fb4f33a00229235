/*
 * Receives the Audience Network fallback banner's events for HomeFragment. A successful load sets
 * bannerLoaded, so HomeBannerAdListener adds no further fallback; errors, clicks and impressions
 * do nothing.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class HomeFallbackAdListener implements com.facebook.ads.AdListener {
    final HomeFragment fragment;

    HomeFallbackAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        fragment.bannerLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
