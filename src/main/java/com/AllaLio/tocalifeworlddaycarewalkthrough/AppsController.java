/*
 * Downloads an ad configuration when the app process starts, then uses it to load one AdMob
 * interstitial and one banner and to fill static id fields for the other ad network. Data and
 * control run from onCreate to fetchAdConfig, then to the Volley response, then to setupAds and
 * loadAds. Until that response arrives, the static strings are empty and both ad objects are null.
 * Activities read networkAds to pick a network, call showInterstitial, and call addBannerToLayout
 * to move the single shared banner into their own container.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.AllaLio.tocalifeworlddaycarewalkthrough.admobopenad.AdOpenManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsController extends Application {
    /**
     * Fetched once per process from onCreate; the reply must hold an object under "scertGfxAds"
     * with every key read in onResponse.
     */
    public String configUrl = "https://drive.google.com/uc?export=download&id=CONFIG_FILE_ID";
    /**
     * Stays empty until the config parses; activities compare it with "Admob" ignoring case, so an
     * empty value sends them to the other network's branch.
     */
    public static String networkAds = "";
    public static String facebookBannerId = "";
    public static String facebookSelectBannerId = "";
    public static String viewRectangleId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";
    /**
     * Static and shared by every activity; each loadAds call replaces it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * interstitialAd is assigned only in loadAds, which runs after the config response arrives.
     * Before that, or while the ad has not finished loading, nothing is shown and the call does
     * nothing.
     */
    public static void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void setupAds(AppsController app, String bannerId, String interstitialId) {
        app.loadAds(bannerId, interstitialId);
    }

    public AdView bannerAdView;

    public final void loadAds(String bannerId, String interstitialId) {
        // Built on the application context, so the ad is not tied to any one activity.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
            }
        });
        // One banner view serves the whole app; addBannerToLayout moves this same view between
        // screens instead of making a new one.
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.setAdUnitId(bannerId);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(bannerAdRequest);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("BannerAds", "Faild load Banner : " + loadAdError);
            }

            @Override
            public void onAdLoaded() {
                // The banner ad is loaded, now we can add it to a layout
                if (bannerContainer != null) {
                    addBannerToLayout(bannerContainer);
                }
            }
        });
    }

    /**
     * Read only by the banner's onAdLoaded listener; while it is null, a freshly loaded banner
     * stays detached until an activity calls addBannerToLayout.
     */
    public RelativeLayout bannerContainer;

    public void addBannerToLayout(RelativeLayout container) {
        // Remove the ad view from its current parent if it already has one
        if (bannerAdView.getParent() != null) {
            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
        }
        // A view can have only one parent, so the removal above is what lets a new screen take the
        // banner without addView throwing.
        container.addView(bannerAdView);
    }

    public final void fetchAdConfig() {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, configUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject adData = response.getJSONObject("scertGfxAds");
                            String admobBanner = adData.getString("AdmobBanner");
                            String admobInterstitial = adData.getString("AdmobInterstitial");
                            // AdMob ads start loading before the other ids are read, so a missing
                            // later key such as "NetworkAds" throws after setup and leaves
                            // networkAds empty, sending activities down the non-AdMob branch.
                            setupAds(AppsController.this, admobBanner, admobInterstitial);

                            networkAds = adData.getString("NetworkAds");
                            facebookBannerId = adData.getString("FacebookbBanner");
                            facebookSelectBannerId = adData.getString("FacebookbSelectBanner");
                            viewRectangleId = adData.getString("ViewRectanle");
                            facebookInterstitialId = adData.getString("FacebookInterstitial");
                            facebookNativeId = adData.getString("FacebookNative");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A failed download is ignored: no ads load and every id field keeps its empty
                    // value.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // Caching is off so each launch reads the current config rather than a stored copy.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fetchAdConfig();
        new AdOpenManager(this);
    }

}
