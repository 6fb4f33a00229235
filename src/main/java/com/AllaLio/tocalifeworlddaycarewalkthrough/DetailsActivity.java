/*
 * Shows one guide entry from the intent extras "title", "desc", "Descad" and "url", with its image
 * loaded by Glide and a banner from the network that AppsController.networkAds names. Pressing
 * btnStart shows an interstitial from that network and then closes the screen.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.guide.core.ClickCounter;
import app.guide.core.FacebookAds;

import com.bumptech.glide.Glide;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class DetailsActivity extends AppCompatActivity
{
    public ImageView thumbnail;
    public TextView titleView,descriptionView,adTextView;
    public String title,description,adDescription;

    public String imageUrl;
    public AppsController appController;
    public RelativeLayout adContainer;
    public FacebookAds adHelper;
    public void guide(View view)
    {
        if (view.getId()==R.id.btnStart)
        {
            // When count is 0 before the press it reaches 1 and is reset, so every such press
            // takes the ad path; any other starting value only finishes.
            ClickCounter.count++;
            if (ClickCounter.count == 1)
            {
                ClickCounter.count = 0;
                if (appController.networkAds.equalsIgnoreCase("Admob"))
                {
                    // If no interstitial has loaded yet this shows nothing, and finish runs at
                    // once either way.
                    appController.showInterstitial();
                    finish();
                }else {
                    // Here finish waits for the helper's callback instead of running right away.
                    adHelper.showInterstitial(new FacebookAds.Callback() {
                        @Override
                        public void onFinished() {
                            finish();
                        }
                    });
                }

            } else
            {
                finish();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        appController = (AppsController) getApplicationContext();
        adContainer = findViewById(R.id.adContainer);
        adHelper = new FacebookAds(this);

        title=getIntent().getStringExtra("title");
        description=getIntent().getStringExtra("desc");
        adDescription=getIntent().getStringExtra("Descad");
        imageUrl=getIntent().getStringExtra("url");



        // The AdMob branch reuses the application's shared banner; the other branch builds a new
        // view each time with viewRectangleId at the 50dp banner height.
        if (appController.networkAds.equalsIgnoreCase("Admob")) {
            appController.addBannerToLayout(adContainer);
        } else {
            AdView adView = new AdView(adHelper.context, AppsController.viewRectangleId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        thumbnail = findViewById(R.id.thumbnail);
        titleView = findViewById(R.id.titleView);
        descriptionView = findViewById(R.id.descriptionView);
        adTextView = findViewById(R.id.adTextView);
        // Load the image at imageUrl into the thumbnail
        Glide.with(this).load(imageUrl).into(thumbnail);
        titleView.setText(title);
        descriptionView.setText(description);
        adTextView.setText(adDescription);

    }
}
