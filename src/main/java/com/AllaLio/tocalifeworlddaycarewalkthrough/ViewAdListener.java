/*
 * When ViewAct's AdMob banner fails, hides static_banner, shows the native ad container and lets
 * ViewAct.populateNativeAd fill it; other callbacks keep AdListener's empty defaults.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class ViewAdListener extends AdListener {

    final ViewAct activity;

    ViewAdListener(ViewAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.findViewById(R.id.static_banner).setVisibility(View.GONE);
        activity.findViewById(R.id.native_banner_ad_container).setVisibility(View.VISIBLE);

        ViewAct.populateNativeAd(activity);
    }
}
