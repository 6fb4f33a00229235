/*
 * Settings screen that shows the app name and version and offers rate, share, feedback, privacy
 * and ad-consent actions, each dispatched by view id from the one onClick. onCreate wires the rows
 * and builds a consent manager, whose check decides whether the ads-option row is active. It then
 * loads a banner and an interstitial through AdManager. Leaving through the Up button finishes the
 * screen and counts one call toward SplashAct's interstitial pacing.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.AllaLio.tocalifeworlddaycarewalkthrough.ads.AdManager;

import java.util.List;

public class SettingsAct extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    TextView appNameText, versionText;
    LinearLayout rateLayout,shareLayout , feedbackLayout , privacyLayout , adsOptionLayout;
    public static LinearLayout adContainer;
    /**
     * Static handle to the most recently created instance; it is set in onCreate before the
     * interstitial load uses it.
     */
    public static Activity activity;

    /**
     * Built in onCreate; both the consent check and the consent request from the ads-option row go
     * through it.
     */
    AdRequests consentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanks the default action-bar title so only the custom title TextView shows text.
        setTitle("");
        title.setText("Settings");
        activity = this;

        AdRequests.ConsentBuilder builder = new AdRequests.ConsentBuilder(this);
        builder.setPrivacyUrl("");
        builder.setTermsUrl("");
        consentManager = builder.build();

        appNameText = findViewById(R.id.settingsAppName);
        versionText = findViewById(R.id.privacyVersion);

        String appName = getResources().getString(R.string.app_name);
        appNameText.setText(appName);

        // If the package lookup fails, the version label keeps its layout text.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        rateLayout = findViewById(R.id.ratelayout);
        shareLayout = findViewById(R.id.shareLayout);
        feedbackLayout = findViewById(R.id.feedbackLayout);
        privacyLayout = findViewById(R.id.privacyPolicyLayout);
        adsOptionLayout = findViewById(R.id.adsOptionLayout);

        // Until the callback arrives, the row keeps its layout alpha and has no click listener.
        // Only a "consent required" result makes it clickable.
        consentManager.checkConsent(new AdRequests.ConsentListener() {
            @Override
            public void onConsentResult(boolean isConsentRequired) {
                if (isConsentRequired) {
                    adsOptionLayout.setAlpha(1f);
                    adsOptionLayout.setOnClickListener(SettingsAct.this);
                } else {
                    // When consent is not required, the row is dimmed and never gets a listener,
                    // so taps on it do nothing.
                    adsOptionLayout.setAlpha(0.35f);
                }
            }
        });


        rateLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);


        // Banner Ad init
        adContainer = findViewById(R.id.ad_container_settings);
        // adContainer is static, so it always refers to the container of the most recent settings
        // screen.
        AdManager.loadBanner(this, adContainer);

        AdManager.loadInterstitial(activity);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                // finish only schedules the close, so the pacing check still runs; it shows an ad
                // only on every second call that finds one ready.
                SplashAct.showInterstitialIfReady();
                return true;

            default:
                // Any other item shows a toast before falling through to the default handling.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ratelayout:
                // Tries the store app's market scheme first; the catch falls back to the web store
                // page when no app handles that scheme.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.shareLayout:

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The link is built from the running package name, so it follows whatever id the
                // app is installed under.
                String shareBody = "Hey my friend(s) check out this amazing application \n https://play.google.com/store/apps/details?id="
                        + getPackageName() + " \n";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));


                break;

            case R.id.feedbackLayout:

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                intent.putExtra(Intent.EXTRA_SUBJECT, getPackageName());
                intent.setType("text/plain");

                PackageManager pm = getPackageManager();
                List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
                ResolveInfo gmailResolveInfo = null;
                // Picks a handler whose package ends in ".gm" or whose activity name contains
                // "gmail". With several matches, the last one in query order wins.
                for(ResolveInfo resolveInfo : resolveInfos) {
                    if (resolveInfo.activityInfo.packageName.endsWith(".gm") || resolveInfo.activityInfo.name.toLowerCase().contains("gmail")) {
                        gmailResolveInfo = resolveInfo;
                    }
                }

                // With no match the intent stays implicit, and the system picks the handler.
                if (gmailResolveInfo != null) {
                    intent.setClassName(gmailResolveInfo.activityInfo.packageName, gmailResolveInfo.activityInfo.name);
                }

                startActivity(intent);

                break;

            case R.id.privacyPolicyLayout:
                try {
                    // An ActivityNotFoundException here is swallowed, so the tap then has no
                    // visible effect.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                } catch (android.content.ActivityNotFoundException ex) {
                }
                break;

            case R.id.adsOptionLayout:
                // The consent result is ignored here; the row only opens the consent request.
                consentManager.requestConsent(new AdRequests.ConsentListener() {
                    @Override
                    public void onConsentResult(boolean consentGiven) {
                    }
                });
                break;
        }
    }
}
