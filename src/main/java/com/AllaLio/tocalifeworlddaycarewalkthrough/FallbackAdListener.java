/*
 * Sets an ArticleFragment's adLoaded flag once its Facebook fallback banner loads, which stops
 * BannerFallbackListener from adding another; errors, impressions and clicks are ignored.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FallbackAdListener implements AdListener {

    final ArticleFragment fragment;

    FallbackAdListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        fragment.adLoaded = true;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
