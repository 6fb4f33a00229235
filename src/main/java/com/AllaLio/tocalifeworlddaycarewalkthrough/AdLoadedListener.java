/*
 * When a unified native ad finishes loading, shows the myTemplate view, hides the
 * facebook_native_container view, and binds the ad into that template, styled with the background
 * drawable given at construction. The ViewAct passed in supplies both views, so its layout must
 * hold both ids.
 */
package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
    final ViewAct activity;
    final ColorDrawable background;

    AdLoadedListener(ViewAct activity, ColorDrawable background) {
        this.activity = activity;
        this.background = background;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.findViewById(R.id.myTemplate).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.facebook_native_container).setVisibility(View.GONE);
        NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
        styles.withMainBackgroundColor(background);
        NativeTemplateStyle styleNative = styles.build();
        TemplateView template = activity.findViewById(R.id.myTemplate);

        template.setStyles(styleNative);
        template.setNativeAd(ad);
    }
}
