// Stand-in for the AdMob SDK (not served here): why a load failed; NO_FILL is code 3, "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final LoadAdError NO_FILL = new LoadAdError(3, "no fill");

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
