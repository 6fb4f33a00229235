/*
 * Lists guide entries loaded from a JSON file. onCreate places a banner from the network that
 * AppsController.networkAds names, shows a progress dialog and sends a SplashRequest for dataUrl.
 * parseResponse turns the reply into GuideItem objects for a GuideAdapter. backClick closes the
 * screen after an interstitial, using the shared ClickCounter the same way DetailsActivity does.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.guide.core.ClickCounter;
import app.guide.core.FacebookAds;
import app.guide.core.adapter.GuideAdapter;
import app.guide.core.adapter.GuideItem;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionsAcivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    /**
     * Created once per activity instance and filled only by parseResponse; the adapter is handed
     * this same list.
     */
    public ArrayList<GuideItem> guideItems = new ArrayList<>();

    public RelativeLayout adContainer;
    public FacebookAds adHelper;
    public AppsController appController;
    public String dataUrl = "https://drive.google.com/uc?export=download&id=DATA_FILE_ID";

    public void backClick(View view) {
        ClickCounter.count++;
        // Starting from 0, each press reaches 1 and is reset, so every press takes the ad path;
        // any other value only finishes.
        if (ClickCounter.count == 1) {
            ClickCounter.count = 0;
            if (appController.networkAds.equalsIgnoreCase("Admob")) {
                // finish is requested before the ad is shown; the interstitial belongs to the
                // application, not to this activity.
                finish();
                appController.showInterstitial();
            } else {
                // In this branch the screen stays open until the helper reports that the ad has
                // finished.
                adHelper.showInterstitial(new FacebookAds.Callback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            }

        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selctions_acivity);

        appController = (AppsController) getApplicationContext();
        recyclerView = findViewById(R.id.recyclerView);
        adContainer = findViewById(R.id.adContainer);
        adHelper = new FacebookAds(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (appController.networkAds.equalsIgnoreCase("Admob")) {
            appController.addBannerToLayout(adContainer);
        } else {
            // Unlike DetailsActivity, this banner is built on the application context and uses
            // facebookSelectBannerId.
            AdView adView = new AdView(appController, AppsController.facebookSelectBannerId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        // The dialog is dismissed when every entry has parsed, or when the request or the parse
        // fails.
        progressDialog = ProgressDialog.show(SelectionsAcivity.this, "", "Please Wait...", true);

        // A request error shows a toast instead of the list.
        SplashRequest stringRequest = new SplashRequest(this, Request.Method.GET, dataUrl, this::parseResponse,
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(SelectionsAcivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                });

        // A new request queue is made each time the screen is created.
        Volley.newRequestQueue(SelectionsAcivity.this).add(stringRequest);

    }

    /**
     * Expects {"data":[{description, descrion, url, title}, ...]}. Every key is required, and one
     * bad entry stops the loop, dismisses the dialog and shows a toast. Entries added before the
     * failure stay in guideItems, but no adapter is set.
     */
    public void parseResponse(String s) {
        Log.d("response_data", s);
        try {
            JSONObject response = new JSONObject(s);
            JSONArray dataArray = response.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject entry = dataArray.getJSONObject(i);
                String description = entry.getString("description");
                // Both "description" and "descrion" are required; the first becomes
                // item.description and the second item.summary.
                String descrion = entry.getString("descrion");
                String url = entry.getString("url");
                String title = entry.getString("title");
                GuideItem item = new GuideItem();
                item.description = description;
                item.summary = descrion;
                item.title = title;
                item.url = url;

                // guideItems is never cleared, so a second response would append to the earlier
                // entries.
                guideItems.add(item);
            }
            // The dialog closes only after the whole array has parsed; an empty "data" array
            // closes it at once and leaves the list empty.
            progressDialog.dismiss();
            GuideAdapter adapter = new GuideAdapter(guideItems, SelectionsAcivity.this);
            recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            progressDialog.dismiss();
            // The toast shows the JSON parser's message for the first failure.
            Toast.makeText(SelectionsAcivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            Log.e("Error", "getAllAdsId: " + e.getLocalizedMessage());
        }
    }
}
