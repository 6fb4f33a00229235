/*
 * Loads banner and interstitial ads and shows a five-star rating dialog, all through static
 * methods and static fields. loadInterstitial creates the shared interstitial and requests a new
 * ad each time one is closed, so after the first load there is usually a loaded ad waiting.
 * showInterstitial reads and updates adCount to show that ad only on some calls. In the rating
 * dialog, the star listeners write rating and the Rate button reads it to choose between opening
 * the Play Store and showing a thank-you toast.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.AllaLio.tocalifeworlddaycarewalkthrough.AdRequests;
import com.AllaLio.tocalifeworlddaycarewalkthrough.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import common.app.base.helper.ImageHelper;

/**
 * Ad and rating state lives in static fields shared by the whole app. Until loadInterstitial has
 * run, showInterstitial has no ad to show.
 */
public class AdManager {
    /**
     * Null until loadInterstitial runs; each call to loadInterstitial replaces it with a new
     * instance.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Star count picked in the open rating dialog: 0 means none picked yet, 1 to 5 are set by the
     * star listeners, and showRatingDialog resets it to 0.
     */
    public static int rating=0;
   /**
    * Counted calls since the last counted showing; after each call it is between 0 and 6, because
    * reaching 7 either shows the ad and resets to 0 or steps back to 6.
    */
   public static int adCount=0;

    /**
     * Each call creates a new AdView and appends it to the container, so calling twice on one
     * container adds two banners.
     */
    @SuppressLint("MissingPermission")
    public static void loadBanner(final Activity activity, final LinearLayout container) {
        container.setVisibility(View.VISIBLE);
        AdView displayAdView=new AdView(activity);
        displayAdView.setAdUnitId("");
        displayAdView.setAdSize(AdSize.SMART_BANNER);
        displayAdView.loadAd(AdRequests.buildAdRequest(activity));
        // Hidden until the banner has actually loaded.
        container.setVisibility(View.GONE);
        container.addView(displayAdView);
        displayAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Only a successful load makes the container visible; no failure callback is set,
                // so a failed load leaves it hidden.
                container.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Must run before showInterstitial can show anything; the activity passed here is also used
     * for every later reload request.
     */
    public static void loadInterstitial(final Activity activity) {
        interstitialAd=new InterstitialAd(activity);
        interstitialAd.setAdUnitId("");
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Requests the next ad as soon as one is closed, so the following showInterstitial
                // call can find isLoaded true; without this, each instance could be shown only
                // once.
                interstitialAd.loadAd(AdRequests.buildAdRequest(activity));
            }
        });
        // The first request; later ones come only from onAdClosed.
        interstitialAd.loadAd(AdRequests.buildAdRequest(activity));

    }

    /**
     * With exit true the dialog can be cancelled and gains an Exit button; with exit false it
     * cannot be cancelled and closes only through Later or Rate.
     */
    public static void showRatingDialog(final Context context,boolean exit) {
        // Clears the static rating so a star picked in an earlier dialog cannot enable Rate or
        // choose the Play Store branch here.
        rating=0;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rating_dialog, null);



        // The five stars in order; picking star n fills stars 1 to n and empties the rest.
        final ImageView s1= view.findViewById(R.id.s1);
        final ImageView s2= view.findViewById(R.id.s2);
        final ImageView s3= view.findViewById(R.id.s3);
        final ImageView s4= view.findViewById(R.id.s4);
        final ImageView s5= view.findViewById(R.id.s5);

        final AlertDialog.Builder dialog=new AlertDialog.Builder(context);
        dialog.setView(view);
        if(!exit){
            dialog.setCancelable(false);
        }
        // The listener is empty because AlertDialog dismisses itself after any button click, so
        // Later only closes the dialog.
        dialog.setNegativeButton(context.getResources().getString(R.string.later), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        if(exit){
            dialog.setNeutralButton(context.getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ends the whole process with status 1, not just the dialog.
                    System.exit(1);
                }
            });
        }
        dialog.setPositiveButton(context.getResources().getString(R.string.rate), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Three stars or more go to the store: rating 3 opens the listing, while rating 2
                // only shows the thank-you toast.
                if(rating>=3){
                    Toast.makeText(context,R.string.redirecting_to_play_store,Toast.LENGTH_LONG).show();
                    try {
                        // The market URI opens the Play Store app; if no app handles it,
                        // startActivity throws ActivityNotFoundException and the https listing
                        // page is opened instead.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                }else {
                    Toast.makeText(context,context.getResources().getString(R.string.thanks_for_rating),Toast.LENGTH_SHORT).show();
                }
            }
        });


        // getButton returns the button only after show(), so show() must come before disabling it.
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // The positive button stays disabled until a star is picked.
        if(rating==0)
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);



        // Every star listener redraws all five images, so picking a lower star after a higher one
        // turns the higher ones off, and every listener enables Rate.
        s1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rating=1;
                ImageHelper.setImage(context,R.drawable.star_on,s1);
                ImageHelper.setImage(context,R.drawable.star_off,s2);
                ImageHelper.setImage(context,R.drawable.star_off,s3);
                ImageHelper.setImage(context,R.drawable.star_off,s4);
                ImageHelper.setImage(context,R.drawable.star_off,s5);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            }
        });
        s2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rating=2;
                ImageHelper.setImage(context,R.drawable.star_on,s1);
                ImageHelper.setImage(context,R.drawable.star_on,s2);
                ImageHelper.setImage(context,R.drawable.star_off,s3);
                ImageHelper.setImage(context,R.drawable.star_off,s4);
                ImageHelper.setImage(context,R.drawable.star_off,s5);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            }
        });

        s3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rating=3;
                ImageHelper.setImage(context,R.drawable.star_on,s1);
                ImageHelper.setImage(context,R.drawable.star_on,s2);
                ImageHelper.setImage(context,R.drawable.star_on,s3);
                ImageHelper.setImage(context,R.drawable.star_off,s4);
                ImageHelper.setImage(context,R.drawable.star_off,s5);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            }
        });

        s4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rating=4;
                ImageHelper.setImage(context,R.drawable.star_on,s1);
                ImageHelper.setImage(context,R.drawable.star_on,s2);
                ImageHelper.setImage(context,R.drawable.star_on,s3);
                ImageHelper.setImage(context,R.drawable.star_on,s4);
                ImageHelper.setImage(context,R.drawable.star_off,s5);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            }
        });

        s5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rating=5;
                ImageHelper.setImage(context,R.drawable.star_on,s1);
                ImageHelper.setImage(context,R.drawable.star_on,s2);
                ImageHelper.setImage(context,R.drawable.star_on,s3);
                ImageHelper.setImage(context,R.drawable.star_on,s4);
                ImageHelper.setImage(context,R.drawable.star_on,s5);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            }
        });
    }

    // When counting, the interstitial is shown on every seventh call once it has loaded.
    public static void showInterstitial(boolean counting) {
        // Counted path, traced: calls 1 to 6 only raise adCount; on call 7 a loaded ad is shown
        // and the count returns to 0, while an unloaded ad drops the count to 6 so the next
        // counted call tries again.
        if(counting){
            adCount++;
            if(7==adCount){
                if(interstitialAd!=null && interstitialAd.isLoaded()){
                    interstitialAd.show();
                    adCount=0;
                }else {
                    adCount--;
                }
            }
        }else {
            // Uncounted calls show any loaded ad at once and leave adCount untouched.
            if(interstitialAd!=null && interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }
}
