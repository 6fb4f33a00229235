// Stand-in for the AppLovin SDK (not served here): loads ads; with no ad server every load fails, answered on the main looper after the call returns.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    /** The code AppLovin gives when no ad is available. */
    static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(NO_FILL));
    }
}
