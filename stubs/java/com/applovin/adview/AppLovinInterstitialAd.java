// Stand-in for the AppLovin SDK (not served here): the interstitial; with no ad server none is ever ready.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }

    /** No ad is drawn here; with nothing ready the call does nothing, as the SDK does. */
    public static void show(Context context) {
    }
}
