/*
 * Robolectric tests that drive the app's screens and ad code against the SDK stubs, whose loads
 * answer on the main looper and fill only when a test sets MobileAds.fill or
 * AudienceNetworkAds.fill. Tests call idle() or TestApp.waitFor so those answers and off-thread
 * config fetches arrive before asserting. Ad holders and counters are static fields on SplashAct,
 * AdManager and AppsController, so they outlive a test. noFill clears the fill flags after each
 * test, and tests that rely on a counter set it first. Several checks read or set private fields
 * by reflection.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.AllaLio.tocalifeworlddaycarewalkthrough.admobopenad.AdOpenManager;
import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import filehost.FileHost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, the web page screen, interstitial pacing, the application's ad config and the app-open ad
 * (jobs 13, 14, 15, 17, 18), then the ad rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * The application Robolectric created for this run; the cast fails unless it is an
     * AppsController or a subclass of it.
     */
    private final AppsController app = (AppsController) RuntimeEnvironment.getApplication();

    /**
     * Runs after each test so that a fill switched on in one test does not make the next test's ad
     * loads succeed.
     */
    @After
    public void noFill() {
        MobileAds.fill = false;
        AudienceNetworkAds.fill = false;
    }

    /**
     * Runs every task queued on the main looper, which is where the stub ad SDKs post their load
     * answers; without it a load stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and returns the next intent the activity started, or null if the click
     * started nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The manager AppsController.onCreate made, found among the application's activity callbacks. */
    private AdOpenManager openAdManager() {
        // Reads Application's private list of registered lifecycle callbacks; findFirst().get()
        // throws if no AdOpenManager is among them.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        return (AdOpenManager) callbacks.stream().filter(c -> c instanceof AdOpenManager).findFirst().get();
    }

    @Test
    public void settingsShowsAppAndStartsEachRow() {
        // The splash runs first so the ad config and lists exist before the settings screen builds
        // its banner.
        TestApp.splash();
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        assertEquals(settings.getString(R.string.app_name), ((TextView) settings.findViewById(R.id.settingsAppName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.privacyVersion)).getText().toString());
        Intent rate = click(settings, R.id.ratelayout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + settings.getPackageName(), rate.getDataString());
        assertEquals(Intent.ACTION_CHOOSER, click(settings, R.id.shareLayout).getAction());
        assertEquals(Intent.ACTION_SEND, click(settings, R.id.feedbackLayout).getAction());
        assertEquals(Intent.ACTION_VIEW, click(settings, R.id.privacyPolicyLayout).getAction());
        View consent = settings.findViewById(R.id.adsOptionLayout);
        assertEquals(1f, consent.getAlpha(), 0);
        assertTrue(consent.performClick());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((ViewGroup) settings.findViewById(R.id.ad_container_settings)).getChildAt(0) instanceof AdView);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void webPageLoadsOnlineOnlyAndBackStepsThroughHistory() {
        // Points the link at the local file host, so an online load can be checked without a real
        // network.
        String link = FileHost.point("https://drive.google.com/uc?export=download&id=DATA_FILE_ID");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Keeps the real active network to restore later; setting null makes the screen see no
        // connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        SecondViewAct page = Robolectric.buildActivity(SecondViewAct.class,
                new Intent(app, SecondViewAct.class).putExtra("link", link)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        View offline = page.findViewById(R.id.offline_container);
        // Offline at creation: the offline panel shows and the web view has loaded nothing.
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        network.setActiveNetworkInfo(online);
        // A reload after the network returns must hide the panel and load the same link.
        shadowOf(page).clickMenuItem(R.id.action_reload);
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // With two history entries the first back goes back a page instead of closing; once no
        // earlier page is left, the next back finishes the activity.
        shadowOf(web).pushEntryToHistory(link);
        shadowOf(web).pushEntryToHistory(link + "&page=2");
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void interstitialsShowAtTheirPace() {
        // With fill on, the splash's interstitial loads succeed once the looper runs.
        MobileAds.fill = true;
        TestApp.splash();
        idle();
        // From a click count of 0 the first call leaves the AdMob ad loaded and the second shows
        // it.
        SplashAct.interstitialClickCount = 0;
        SplashAct.showInterstitialIfReady();
        assertTrue(SplashAct.adMobInterstitial.isLoaded());
        SplashAct.showInterstitialIfReady();
        assertFalse(SplashAct.adMobInterstitial.isLoaded());
        // The same pacing with only Audience Network filling: a fresh Facebook load, then two
        // calls, after which that ad is no longer loaded.
        MobileAds.fill = false;
        AudienceNetworkAds.fill = true;
        SplashAct.facebookInterstitial.loadAd();
        idle();
        SplashAct.showInterstitialIfReady();
        SplashAct.showInterstitialIfReady();
        assertFalse(SplashAct.facebookInterstitial.isAdLoaded());

        // Building SettingsAct loads AdManager's interstitial; from adCount 0, six calls leave it
        // loaded and the seventh shows it.
        MobileAds.fill = true;
        Robolectric.buildActivity(SettingsAct.class).setup();
        idle();
        AdManager.adCount = 0;
        for (int i = 0; i < 6; i++) {
            AdManager.showInterstitial(true);
        }
        assertTrue(AdManager.interstitialAd.isLoaded());
        AdManager.showInterstitial(true);
        assertFalse(AdManager.interstitialAd.isLoaded());

        // AppsController makes its banner and interstitial only after the config answer arrives
        // from another thread, hence the wait; its show takes no count and consumes the ad at
        // once.
        TestApp.waitFor(() -> app.bannerAdView != null && AppsController.interstitialAd.isLoaded());
        AppsController.showInterstitial();
        assertFalse(AppsController.interstitialAd.isLoaded());
    }

    @Test
    public void applicationKeepsConfigIdsAndMovesItsBanner() throws Exception {
        MobileAds.fill = true;
        RelativeLayout first = new RelativeLayout(app);
        RelativeLayout second = new RelativeLayout(app);
        // The app puts its banner into whatever bannerContainer holds when the banner is ready;
        // the wait lets the config answer arrive first.
        app.bannerContainer = first;
        TestApp.waitFor(() -> first.getChildCount() == 1);
        // Reads the config file the stub host serves and takes its scertGfxAds object.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/CONFIG_FILE_ID"))))
                .getJSONObject("scertGfxAds");
        // keys and ids are parallel lists: index i pairs a config key with the static field filled
        // from it, e.g. index 0 pairs NetworkAds with networkAds.
        List<String> keys = Arrays.asList("NetworkAds", "FacebookbBanner", "FacebookbSelectBanner", "ViewRectanle",
                "FacebookInterstitial", "FacebookNative");
        List<String> ids = Arrays.asList(AppsController.networkAds, AppsController.facebookBannerId,
                AppsController.facebookSelectBannerId, AppsController.viewRectangleId,
                AppsController.facebookInterstitialId, AppsController.facebookNativeId);
        for (int i = 0; i < keys.size(); i++) {
            assertEquals(config.getString(keys.get(i)), ids.get(i));
        }
        assertNotNull(AppsController.interstitialAd);
        assertSame(app.bannerAdView, first.getChildAt(0));
        // Moving the banner detaches the same view from the first layout, since a view has one
        // parent at a time, and adds it to the second.
        app.addBannerToLayout(second);
        assertEquals(0, first.getChildCount());
        assertSame(app.bannerAdView, second.getChildAt(0));
    }

    @Test
    public void appOpenAdLoadsOnFirstStartAndShowsOnTheNext() {
        MobileAds.fill = true;
        AdOpenManager manager = openAdManager();
        // Registers ProcessLifecycleOwner so the app's foreground and background events reach the
        // manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.AllaLio.tocalifeworlddaycarewalkthrough.lifecycle-process");
        // Starting the first activity brings the app to the foreground, and the manager then holds
        // a loaded ad.
        ActivityController<PrivacyAct> screen = Robolectric.buildActivity(PrivacyAct.class).setup();
        idle();
        Object loaded = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull(loaded);
        screen.pause().stop();
        // ProcessLifecycleOwner reports the app as backgrounded only after a 700 ms delay, so the
        // looper must run that long before the restart counts as a new start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        screen.restart();
        idle();
        Object reloaded = ReflectionHelpers.getField(manager, "appOpenAd");
        assertNotNull(reloaded);
        // The second start must leave a different object in appOpenAd than the first load
        // produced.
        assertNotSame(loaded, reloaded);
        screen.stop().destroy();
    }

    @Test
    public void interstitialCountsWaitForALoadedAd() {
        // A process in which the splash, the config answer and the settings screen have not yet made their ads.
        SplashAct.adMobInterstitial = null;
        SplashAct.facebookInterstitial = null;
        AppsController.interstitialAd = null;
        AdManager.interstitialAd = null;
        // 6 is a count at which the next call shows an ad if one is loaded, as the end of this
        // test proves; with every ad null the three calls must neither throw nor move it.
        AdManager.adCount = 6;
        SplashAct.showInterstitialIfReady();
        AppsController.showInterstitial();
        AdManager.showInterstitial(true);
        assertEquals(6, AdManager.adCount);

        // After a splash with no fill the AdMob ad is not loaded, so the show call must not count
        // the click either.
        TestApp.splash();
        idle();
        SplashAct.interstitialClickCount = 0;
        SplashAct.showInterstitialIfReady();
        assertEquals(0, SplashAct.interstitialClickCount);
        MobileAds.fill = true;
        // A built but not started SplashAct is enough to load the AdMob ad again, now with fill;
        // the first paced call after that only counts and leaves it loaded.
        Robolectric.buildActivity(SplashAct.class).get().loadAdMobInterstitial();
        idle();
        SplashAct.showInterstitialIfReady();
        assertTrue(SplashAct.adMobInterstitial.isLoaded());

        MobileAds.fill = false;
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        idle();
        // With no loaded ad the count stays at 6; after a filled load the call at 6 shows the ad
        // and resets the count to 0.
        AdManager.adCount = 6;
        AdManager.showInterstitial(true);
        assertEquals(6, AdManager.adCount);
        MobileAds.fill = true;
        AdManager.loadInterstitial(settings);
        idle();
        AdManager.showInterstitial(true);
        assertFalse(AdManager.interstitialAd.isLoaded());
        assertEquals(0, AdManager.adCount);
    }

    @Test
    public void appOpenAdExpiresFourHoursAfterLoading() {
        MobileAds.fill = true;
        AdOpenManager manager = openAdManager();
        manager.loadAd();
        idle();
        Object ad = ReflectionHelpers.getField(manager, "appOpenAd");
        // 14_400_000 ms is four hours: a load time one minute short of that still counts as
        // available, and one second past it does not.
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 14_400_000L + 60_000L);
        assertTrue(manager.isAdAvailable());
        ReflectionHelpers.setField(manager, "loadTime", System.currentTimeMillis() - 14_400_000L - 1_000L);
        assertFalse(manager.isAdAvailable());
        // An expired ad does not block a new load, which replaces the stored ad object.
        manager.loadAd();
        idle();
        assertNotSame(ad, ReflectionHelpers.getField(manager, "appOpenAd"));
    }

    @Test
    public void consentAnswerIsKeptAndDecidesPersonalisedRequests() {
        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        // The negative button answers false to requestConsent; checkConsent then reports the
        // stored answer, false again, so the list holds two.
        AdRequests consent = new AdRequests.ConsentBuilder(settings).build();
        List<Boolean> answers = new ArrayList<>();
        consent.requestConsent(answers::add);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        consent.checkConsent(answers::add);
        assertEquals(Arrays.asList(false, false), answers);
        // Without consent the AdMob request carries npa set to 1, the extra for non-personalised
        // ads; after consent it carries no AdMob extras at all.
        assertEquals("1", AdRequests.buildAdRequest(settings).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        consent.requestConsent(answers::add);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(false, false, true), answers);
        assertNull(AdRequests.buildAdRequest(settings).getNetworkExtrasBundle(AdMobAdapter.class));
    }
}
