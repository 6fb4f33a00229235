package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for the gallery screen's AdMob banner. On a failed load it adds an Audience Network
 * banner to the same container as a fallback.
 */
class ImagesBannerAdListener extends AdListener {

    final ImagesFragment fragment;
    ImagesBannerAdListener(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // bannerLoaded is set only by ImagesFallbackAdListener, so once a fallback has loaded,
        // later failures add no second banner.
        if (!fragment.bannerLoaded) {
            AudienceNetworkAds.initialize(fragment.getContext());
            AdView facebookBanner = new AdView(fragment.getContext(),  AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) fragment.rootView.findViewById(R.id.bannerContainer)).addView(facebookBanner);
            facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(new ImagesFallbackAdListener(fragment)).build());

        }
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
