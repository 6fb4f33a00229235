package com.AllaLio.tocalifeworlddaycarewalkthrough.admobopenad;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Tracks whether the app open ad is showing and loads a new one after it is dismissed. */
class AppOpenFullScreenCallback extends FullScreenContentCallback {
     final AdOpenManager manager;

     AppOpenFullScreenCallback(AdOpenManager manager) {
          this.manager = manager;
     }

     /** Called when fullscreen content is dismissed. */
     @Override
     public void onAdDismissedFullScreenContent() {
          // Set the reference to null so isAdAvailable() returns false.
          manager.appOpenAd = null;
          // Cleared before loadAd so the replacement ad can be shown on the next onStart.
          manager.isShowingAd = false;

          // Preloads the next ad at once so one is ready for the next return to the app.
          manager.loadAd();
     }

     /** Called when fullscreen content failed to show. */
     @Override
     public void onAdFailedToShowFullScreenContent(AdError adError) {
     }

     /** Called when fullscreen content is shown. */
     @Override
     public void onAdShowedFullScreenContent() {
          // Set only once the ad is shown; a failure to show leaves both the flag and appOpenAd
          // unchanged.
          manager.isShowingAd = true;
     }
}
