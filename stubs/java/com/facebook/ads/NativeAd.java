// Stand-in for the Audience Network SDK (not served here): a native ad; its texts are null until it has loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config.listener;
        AudienceNetworkAds.post(() -> {
            loaded = AudienceNetworkAds.fill;
            AudienceNetworkAds.answer(this, listener);
        });
    }

    public String getAdvertiserName() {
        return loaded ? "Test ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Test ad" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        return loaded ? "Sponsored" : null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
