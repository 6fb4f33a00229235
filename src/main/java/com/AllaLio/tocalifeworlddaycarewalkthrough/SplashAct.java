/*
 * Boot screen that downloads a JSON config of ad unit ids and stores them in AdConfig. It then
 * starts both ad SDKs, preloads interstitials and a native ad, downloads the content JSON and
 * moves to PrivacyAct. The two requests run in sequence: requestContent is called only from the
 * config callback, after every id is parsed, so a failed or malformed config leaves the app on the
 * splash with a toast. Ads and content live in static fields that other screens use. ViewAct and
 * SettingsAct call showInterstitialIfReady, ViewAct uses nativeAd, and the parsed lists are copied
 * into MainActivity's lists.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.AllaLio.tocalifeworlddaycarewalkthrough.model.ArticleItem;
import com.AllaLio.tocalifeworlddaycarewalkthrough.model.FeedItem;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashAct extends androidx.appcompat.app.AppCompatActivity {


    /**
     * Tag for the log lines from the ad callbacks.
     */
    private final String logTag = SplashAct.class.getSimpleName();

    /**
     * Expected to return a JSON object whose "AllAdsId" object holds the ad ids parsed in
     * onCreate.
     */
    String configUrl = "https://drive.google.com/uc?export=download&id=1Dgy8_WLbdp32P5AWJBihbeSySOX9T4xW";
    /**
     * Expected to return JSON with "images" and "articles" arrays, which onContentResponse parses.
     */
    String contentUrl = "https://drive.google.com/uc?export=download&id=1q53RpuDCyCoT_nfOLEp_4RAYrj5KHKEq";

    /**
     * Static so they outlive this activity; onContentResponse clears and refills them on each
     * successful parse.
     */
    public static List<FeedItem> imageItems = new ArrayList<>();
    public static List<ArticleItem> articleItems = new ArrayList<>();
    public static InterstitialAd adMobInterstitial;
    public static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Shared by both networks' interstitials. showInterstitialIfReady counts ready calls with it
     * and resets it to 0 after each show.
     */
    public static int interstitialClickCount = 0;
    /**
     * Loaded once here and bound to views by ViewAct.populateNativeAd, so every ViewAct reuses
     * this single instance.
     */
    public static NativeAd nativeAd;

    /**
     * Needs AdConfig.facebookNativeId, so it is called only after the config is parsed. Each call
     * replaces the shared instance.
     */
    private void loadFacebookNativeAd() {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, AdConfig.facebookNativeId);

        // These callbacks only log. Nothing here shows the ad; ViewAct.populateNativeAd does the
        // display.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(logTag, "Native ad is loaded and ready to be displayed!");


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(logTag, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Uses the same pattern for the Facebook interstitial. The listener requests a new ad after
     * each dismissal, so one is usually ready for showInterstitialIfReady.
     */
    private void loadFacebookInterstitial() {
        // Instantiate an InterstitialAd object.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.facebookInterstitialId);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(logTag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(logTag, "Interstitial ad dismissed.");

                // load the next one
                facebookInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(logTag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Interstitial ad impression logged!");
            }
        };

        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Creates a new AdMob interstitial on each call, using the id parsed from the config.
     */
    public void loadAdMobInterstitial() {
        // Admob interstitial init
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();

        adMobInterstitial.loadAd(adRequest);
        // On close, a fresh ad is requested so a later showInterstitialIfReady can find one
        // loaded.
        adMobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                // Load the next Interstitial.
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                adMobInterstitial.loadAd(interstitialRequest);
            }
        });
    }

    /**
     * Shows an interstitial on every second call that finds one loaded, and prefers AdMob over
     * Facebook. For example, with the counter at 0 and AdMob loaded, the first call makes it 1 and
     * shows nothing; the second makes it 2, shows the AdMob ad and resets it to 0. Calls with no
     * ad loaded leave the counter unchanged. Because the counter is shared, one AdMob-ready call
     * followed by one Facebook-only-ready call also shows the Facebook ad.
     */
    public static void showInterstitialIfReady(){

        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            interstitialClickCount++;
            if (interstitialClickCount == 2) {
                adMobInterstitial.show();
                interstitialClickCount = 0;
            }
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()){

            interstitialClickCount++;
            if (interstitialClickCount == 2) {
                facebookInterstitial.show();
                interstitialClickCount = 0;
            }
        }

    }

    private void requestContent(){

        // On a network error the request only shows a toast, and the app stays on the splash.
        StringRequest contentRequest = new StringRequest(Request.Method.GET, contentUrl, this::onContentResponse,
                error -> Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show()){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String >();
                return params;
            }
        };

        // Creates a new queue for this one request; Volley.newRequestQueue starts it before the
        // add.
        Volley.newRequestQueue(this).add(contentRequest);
    }

    /**
     * Parses both arrays, copies the results into MainActivity's lists, starts PrivacyAct and
     * finishes. A JSONException after the clears leaves the static lists partly filled and
     * MainActivity's lists untouched, with no navigation.
     */
    public void onContentResponse(String response) {
        Log.d("response_data",response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Both arrays are required; if either is missing, the exception comes before the old
            // lists are cleared.
            JSONArray imagesArray = jsonObject.getJSONArray("images");
            JSONArray articlesArray = jsonObject.getJSONArray("articles");
            // The lists are static, so a second start in the same process fills them afresh.
            imageItems.clear();
            articleItems.clear();


            for (int i = 0; i < imagesArray.length(); i++) {

                JSONObject imageObject = imagesArray.getJSONObject(i);
                String id = imageObject.getString("id");
                String url = imageObject.getString("url");
                String title = imageObject.getString("title");

                FeedItem item = new FeedItem();
                Integer.parseInt(id);
                item.setImageUrl(title);
                item.setContent(url);
                imageItems.add(item);

            }

            for (int i = 0; i < articlesArray.length(); i++) {

                // Each article object needs "id", "background", "title" and "content" keys, or
                // getString throws.
                JSONObject articleObject = articlesArray.getJSONObject(i);
                String id = articleObject.getString("id");
                String background = articleObject.getString("background");
                String title = articleObject.getString("title");
                String content = articleObject.getString("content");

                ArticleItem item = new ArticleItem();
                Integer.parseInt(id);
                item.setTitle(title);
                item.setContent(content);
                item.setBackground(background);
                articleItems.add(item);

            }

            // MainActivity's lists receive copies of the item references, so clearing SplashAct's
            // lists later does not empty them.
            Intent myIntent = new Intent(SplashAct.this, PrivacyAct.class);
            MainActivity.itemList.clear();
            MainActivity.articleList.clear();
            MainActivity.itemList.addAll(imageItems);
            MainActivity.articleList.addAll(articleItems);
            startActivity(myIntent);
            // Finishing removes the splash from the back stack, so Back from PrivacyAct does not
            // return here.
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            Log.e("Error", "getAllAdsId: " + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The callback parses the ad ids, then starts the ad SDKs and the content download, in
        // that order.
        SplashRequest configRequest = new SplashRequest(this, Request.Method.GET, configUrl,
                response -> {
                    Log.d("response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Every key is read with getString, so a single missing key throws and
                        // skips SDK setup, ad loading and the content request.
                        JSONObject adsObject = jsonObject.getJSONObject("AllAdsId");

                        AdConfig.admobAppId = adsObject.getString("AdmobAppId");

                        AdConfig.admobBannerId = adsObject.getString("AdmobBannerId");

                        adsObject.getString("admobBnnerRECTANGLE");
                        AdConfig.admobInterstitialId = adsObject.getString("AdmobInterstitialId");
                        AdConfig.admobNativeId = adsObject.getString("AdmobNativeId");

                        AdConfig.facebookBannerId = adsObject.getString("FacebookbBannerId");
                        AdConfig.facebookRectangleId = adsObject.getString("FacebookbrRECTANGLE");
                        AdConfig.facebookInterstitialId = adsObject.getString("FacebookInterstitialId");
                        AdConfig.facebookNativeId = adsObject.getString("FacebookNativeId");

                        adsObject.getString("Yodo1AdvertAppKey");


                        //Initialize & Load Ads here
                        // Initialize the Mobile Ads SDK.
                        MobileAds.initialize(this, AdConfig.admobAppId);
                        // Both SDKs are initialized before any ad object below is created.
                        AudienceNetworkAds.initialize(this);

                        // Admob interstitial init
                        loadAdMobInterstitial();
                        // Facebook interstitial init
                        loadFacebookInterstitial();
                        // Facebook native init
                        loadFacebookNativeAd();
                        // Issued last, so moving to the next screen always depends on the config
                        // step having succeeded.
                        requestContent();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        Log.e("Error", "getAllAdsId: " + e.getLocalizedMessage());
                    }
                }, error -> Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show());
        Volley.newRequestQueue(this).add(configRequest);


    }

}
