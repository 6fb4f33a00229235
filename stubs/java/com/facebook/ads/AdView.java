// Stand-in for the Audience Network SDK (not served here): a banner view; loads answer on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig.Builder<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        listener = config.listener;
        loadAd();
    }

    public void loadAd() {
        AudienceNetworkAds.post(() -> AudienceNetworkAds.answer(this, listener));
    }
}
