/*
 * Falls back from a failed AdMob banner to an Audience Network banner in an ArticleFragment's
 * banner container. Only onAdFailedToLoad acts. It reads the fragment's adLoaded flag and view,
 * and hands the new banner to FallbackAdListener, which sets that flag once the Facebook banner
 * loads.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class BannerFallbackListener extends AdListener {

    final ArticleFragment fragment;

    BannerFallbackListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The flag stays false until a Facebook banner has loaded, so a later AdMob failure after
        // that adds no second banner.
        if (!fragment.adLoaded) {
            // Admob not loaded, load Facebook ad
            AudienceNetworkAds.initialize(fragment.getContext());

            AdView adView = new AdView(fragment.getContext(), AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            LinearLayout adContainer = fragment.fragmentView.findViewById(R.id.banner_container);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad with a listener
            FallbackAdListener adListener = new FallbackAdListener(fragment);

            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        }

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }
}
