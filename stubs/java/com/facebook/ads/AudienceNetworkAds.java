// Stand-in for the Audience Network SDK (not served here): entry point, with the one switch that makes loads fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    /** No ad server is reachable: every load fails with "No fill" unless a test sets this. */
    public static boolean fill = false;

    public static void initialize(Context context) {
    }

    /** Answers a load after the call returns, to the listener the ad holds by then. */
    static void answer(Ad ad, AdListener listener) {
        if (listener == null) {
            return;
        }
        if (fill) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, AdError.NO_FILL);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
