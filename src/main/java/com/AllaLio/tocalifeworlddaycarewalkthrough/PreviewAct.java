/*
 * Shows one image full screen with a close button and a banner ad. onCreate loads the image whose
 * address is in MainActivity.imageUrl and puts an AdMob banner with a PreviewAdListener into
 * bannerContainer. loadAudienceBanner is a static helper that instead puts an Audience Network
 * banner with a PreviewFallbackAdListener into the same container.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;

public class PreviewAct extends AppCompatActivity {
    public static Activity currentActivity;
    public static LinearLayout bannerContainer;
    ImageView headerImage;
    ImageView closeButton;

    /**
     * Initializes Audience Network before creating the view, then adds the banner to the layout
     * before loading it.
     */
    static void loadAudienceBanner(PreviewAct previewAct) {
        AudienceNetworkAds.initialize(previewAct);
        AdView adView = new AdView(previewAct, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) previewAct.findViewById(R.id.bannerContainer)).addView(adView);
        PreviewFallbackAdListener previewFallbackAdListener = new PreviewFallbackAdListener(previewAct);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(previewFallbackAdListener).build());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Glide below is bound to this stored instance.
        currentActivity = this;
        setContentView(R.layout.activity_image_view);
        this.headerImage = findViewById(R.id.imgView);
        this.closeButton = findViewById(R.id.btnClose);

        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(AdConfig.admobBannerId);
        adView.loadAd(new AdRequest.Builder().build());
        ((LinearLayout) findViewById(R.id.bannerContainer)).addView(adView);
        adView.setAdListener(new PreviewAdListener(this));
        SplashAct.showInterstitialIfReady();
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing finishes this screen first, then shows any ready interstitial.
                PreviewAct.this.finish();
                SplashAct.showInterstitialIfReady();
            }
        });
        // Shows the launcher background as a placeholder while loading, caches all data on disk
        // and center-crops into headerImage.
        Glide.with(currentActivity).load(MainActivity.imageUrl).placeholder(R.drawable.ic_launcher_background).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(this.headerImage);
    }
}
