// Stand-in for the AppLovin SDK (not served here): entry point, with the one switch that makes loads fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /** No ad server is reachable: every load fails with 204 unless a test sets this. */
    public static boolean fill = false;

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
