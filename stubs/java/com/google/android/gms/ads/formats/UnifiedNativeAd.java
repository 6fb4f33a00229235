// Stand-in for the AdMob SDK (not served here): a loaded native ad (it carries no content here).
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
