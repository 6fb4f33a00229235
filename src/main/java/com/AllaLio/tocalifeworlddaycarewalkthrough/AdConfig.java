package com.AllaLio.tocalifeworlddaycarewalkthrough;

/**
 * Ad unit ids that SplashAct sets from the remote config. They stay empty strings until that
 * response parses.
 */
public class AdConfig {
    public static String admobAppId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String facebookBannerId = "";
    public static String facebookRectangleId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";
}
