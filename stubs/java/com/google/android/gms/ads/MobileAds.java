// Stand-in for the AdMob SDK (not served here): entry point, with the one switch that makes loads fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class MobileAds {
    /** No ad server is reachable: every load fails with "no fill" unless a test sets this. */
    public static boolean fill = false;

    public static void initialize(Context context, String appId) {
    }

    /** Answers a load after the call returns, to the listener the ad holds by then. */
    static void answer(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener adListener = listener.get();
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(LoadAdError.NO_FILL);
            }
        });
    }
}
