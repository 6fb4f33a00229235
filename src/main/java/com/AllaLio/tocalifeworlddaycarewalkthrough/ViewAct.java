/*
 * Shows one item's HTML, taken from the "detail" extra, in a WebView titled by the "title" extra.
 * It adds an AdMob banner and a native ad request and applies SplashAct's interstitial pacing. Ad
 * events go to listener classes that are given this activity. The static helpers populateNativeAd
 * and loadBannerAd take a ViewAct and fill its native-ad layout or add a Facebook banner to its
 * banner container. The page markup is built once in onCreate and kept in htmlBuilder so refresh
 * can reload it.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.AllaLio.tocalifeworlddaycarewalkthrough.model.UrlWebViewClient;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class ViewAct extends androidx.appcompat.app.AppCompatActivity {

    WebView webView;
    StringBuilder htmlBuilder;
    /**
     * Static handle to the most recently created instance.
     */
    public static Activity activity;
    public static LinearLayout linearlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;
        setContentView(R.layout.activity_view);

        // Admob Banner Ad init
        String admobBannerId = AdConfig.admobBannerId;

        // Uses SMART_BANNER sizing and the banner id that SplashAct stored in AdConfig.
        com.google.android.gms.ads.AdView adMobBannerAd = new com.google.android.gms.ads.AdView(this);
        adMobBannerAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adMobBannerAd.setAdUnitId(admobBannerId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBannerAd.loadAd(adRequest);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adMobBannerAd); // this is the ViewGroup

        // BannerAdListener receives this banner's events together with this activity.
        adMobBannerAd.setAdListener(new BannerAdListener(this));




        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanks the default title so only the custom TextView shows text.
        setTitle("");
        Intent intent = getIntent();
        String titleText = intent.getStringExtra("title");
        // A missing extra gives null, which setText shows as empty text.
        title.setText(titleText);

        webView = findViewById(R.id.webView);

        // JavaScript, the wide viewport and overview mode let the page follow its viewport meta
        // tag at device width; link handling is left to UrlWebViewClient.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new UrlWebViewClient());

        // White drawable handed to AdLoadedListener with the native ad.
        ColorDrawable cd = new ColorDrawable(Color.WHITE);

        // Requests an AdMob unified native ad; AdLoadedListener receives the ad and ViewAdListener
        // receives the load events.
        AdLoader adLoader = new AdLoader.Builder(this, AdConfig.admobNativeId)
                .forUnifiedNativeAd(new AdLoadedListener(this, cd))
                .withAdListener(new ViewAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());


        // Opening this screen counts as one call toward the every-second-ready-call interstitial
        // rule.
        SplashAct.showInterstitialIfReady();
        htmlBuilder = new StringBuilder();
        htmlBuilder.append("<html>");
        htmlBuilder.append("<head><meta name='viewport' content='width=device-width, user-scalable=no' ><style>body {line-height: 170%;text-align:justify;background-color:#FDFDFD}</style></head>");
        htmlBuilder.append("<body style='padding-bottom:20px'>");
        // The detail extra is inserted without escaping, so its markup renders as HTML; a missing
        // extra appends the text "null".
        htmlBuilder.append(getIntent().getStringExtra("detail"));
        htmlBuilder.append("</body>");
        htmlBuilder.append("</html>");
        // A null base URL loads the page as about:blank, so relative links in the detail have no
        // base to resolve against.
        webView.loadDataWithBaseURL(null, htmlBuilder.toString(), "text/html", "UTF-8", null);



    }


    /**
     * Binds the shared SplashAct.nativeAd to a newly inflated native_ad_layout in the given
     * activity; the ad must already be loaded. Unregistering first detaches the single shared
     * instance from views of any earlier screen.
     */
    static void populateNativeAd(ViewAct activity){

        SplashAct.nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, SplashAct.nativeAd, nativeAdLayout);
        // Clears any earlier AdOptionsView so the ad-choices container holds only one.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(SplashAct.nativeAd.getAdvertiserName());
        nativeAdBody.setText(SplashAct.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(SplashAct.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(SplashAct.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(SplashAct.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(SplashAct.nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed in separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        SplashAct.nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Adds a Facebook banner, built from AdConfig's rectangle id at the 50-high banner size, to
     * the same container that holds the AdMob banner. FacebookAdListener receives its events.
     */
    static void loadBannerAd(ViewAct activity){

        // Initializes the Audience Network SDK here as well before the view is built.
        AudienceNetworkAds.initialize(activity);

        AdView adView = new AdView(activity, AdConfig.facebookRectangleId, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = activity.findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad with a listener
        FacebookAdListener adListener = new FacebookAdListener(activity);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu resource that holds the refresh item.
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.refresh:
                // Reloads the HTML kept from onCreate, which resets the page without reading the
                // intent again. The reload also counts toward interstitial pacing.
                webView.loadDataWithBaseURL(null, htmlBuilder.toString(), "text/html", "UTF-8", null);
                SplashAct.showInterstitialIfReady();
                return true;

            case android.R.id.home:
                // finish only schedules the close, so the pacing check after it still runs.
                finish();
                SplashAct.showInterstitialIfReady();
                return true;

            default:
                // Any other item shows a toast and then falls back to the default handling.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }
    }


}
