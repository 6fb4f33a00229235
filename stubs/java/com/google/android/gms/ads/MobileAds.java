// Stand-in for the AdMob SDK (not served here): entry point, with the one switch that makes loads fill.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** No ad server is reachable: every load fails with "no fill" unless a test sets this. */
    public static boolean fill = false;

    public static void initialize(Context context, String appId) {
    }
}
