// Stand-in for the AppLovin SDK (not served here): the interstitial, ready only when loads fill.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.fill;
    }

    /** No ad is drawn here; with nothing ready the call does nothing, as the SDK does. */
    public static void show(Context context) {
    }
}
