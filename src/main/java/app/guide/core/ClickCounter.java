package app.guide.core;

/**
 * Clicks counted toward the next interstitial, shared by the guide screens.
 */
public class ClickCounter {
    public static int count = 0;
}
