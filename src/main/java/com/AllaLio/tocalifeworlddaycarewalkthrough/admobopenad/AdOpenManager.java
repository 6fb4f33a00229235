/*
 * Keeps at most one app open ad cached and shows it when the whole app comes to the foreground.
 * The constructor subscribes the manager to activity callbacks, which track the activity last
 * started or resumed, and to the process lifecycle, whose ON_START reaches onStart through
 * AdOpenManager_LifecycleAdapter. onStart shows the cached ad if none is showing and it is fresh,
 * and otherwise requests one; the load callback stores the ad and its load time.
 * AppOpenFullScreenCallback sets isShowingAd while the ad is up, then clears appOpenAd and calls
 * loadAd again on dismissal.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.admobopenad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.AllaLio.tocalifeworlddaycarewalkthrough.AppsController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AdOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /** Whether an app open ad is currently showing. */
    static boolean isShowingAd = false;
    /** The application that created this manager. */
    private final AppsController application;

    /**
     * Package-visible so AppOpenFullScreenCallback can null it after dismissal; null means nothing
     * is cached.
     */
    AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Wall-clock milliseconds at the last successful load; isAdAvailable compares it with the
     * current time.
     */
    private long loadTime = 0;

    public AdOpenManager(AppsController application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void loadAd() {
        // Do not load an ad if an unexpired one is already available.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        AdOpenManager.this.appOpenAd = ad;
                        AdOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, "", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Check if an ad exists and was loaded less than four hours ago. */
    public boolean isAdAvailable() {
        // Example: an ad loaded at time t stays available until just before t + 14,400,000 ms; at
        // that exact instant the difference is no longer below the limit, so the ad counts as
        // stale.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { currentActivity = activity; }

    @Override
    public void onActivityStarted(Activity activity) { currentActivity = activity; }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenFullScreenCallback fullScreenCallback =
                    new AppOpenFullScreenCallback(AdOpenManager.this);
            appOpenAd.show(currentActivity, fullScreenCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }
}
