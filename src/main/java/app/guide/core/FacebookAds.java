package app.guide.core;

import android.app.Activity;
import android.content.Context;

import com.AllaLio.tocalifeworlddaycarewalkthrough.AppsController;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network interstitial for one guide screen, loaded when the helper is made. The
 * activity is kept in context for the screen's banner.
 */
public class FacebookAds {
    public Context context;
    InterstitialAd interstitialAd;
    /**
     * Set only while a shown interstitial is open; it runs once, when that ad is dismissed.
     */
    Callback pending;

    public interface Callback {
        void onFinished();
    }

    public FacebookAds(Activity activity) {
        context = activity;
        interstitialAd = new InterstitialAd(context, AppsController.facebookInterstitialId);
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Callback callback = pending;
                pending = null;
                if (callback != null) {
                    callback.onFinished();
                }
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
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Shows the interstitial when one is loaded and calls back when it is dismissed; with none
     * loaded it calls back at once.
     */
    public void showInterstitial(Callback callback) {
        if (interstitialAd.isAdLoaded()) {
            pending = callback;
            interstitialAd.show();
        } else {
            callback.onFinished();
        }
    }
}
