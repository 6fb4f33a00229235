package com.AllaLio.tocalifeworlddaycarewalkthrough;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Keeps the user's choice on personalised ads in SharedPreferences and builds the AdMob requests
 * from it. Until the user has agreed, every request asks for non-personalised ads.
 */
public class AdRequests {
    static final String PREFS = "ads_consent";
    static final String KEY = "consent";

    final ConsentBuilder settings;

    AdRequests(ConsentBuilder settings) {
        this.settings = settings;
    }

    public interface ConsentListener {
        void onConsentResult(boolean b);
    }

    public static class ConsentBuilder {
        final Context context;
        String privacyUrl = "";
        String termsUrl = "";

        public ConsentBuilder(Context context) {
            this.context = context;
        }

        public ConsentBuilder setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public ConsentBuilder setTermsUrl(String termsUrl) {
            this.termsUrl = termsUrl;
            return this;
        }

        public AdRequests build() {
            return new AdRequests(this);
        }
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Tells the listener true while the choice is still to be made, false once one is stored. */
    public void checkConsent(ConsentListener listener) {
        listener.onConsentResult(!preferences(settings.context).contains(KEY));
    }

    /** Asks in a dialog whether ads may be personalised, stores the answer and hands it on. */
    public void requestConsent(final ConsentListener listener) {
        StringBuilder message = new StringBuilder("May the ads you see be personalised?");
        if (!settings.privacyUrl.isEmpty()) {
            message.append("\nPrivacy policy: ").append(settings.privacyUrl);
        }
        if (!settings.termsUrl.isEmpty()) {
            message.append("\nTerms: ").append(settings.termsUrl);
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(settings.context);
        dialog.setMessage(message.toString());
        dialog.setPositiveButton("Yes", (dialogInterface, which) -> answer(listener, true));
        dialog.setNegativeButton("No", (dialogInterface, which) -> answer(listener, false));
        dialog.create().show();
    }

    void answer(ConsentListener listener, boolean agreed) {
        preferences(settings.context).edit().putString(KEY, agreed ? "agreed" : "declined").apply();
        listener.onConsentResult(agreed);
    }

    /** Builds an AdMob request, marked non-personalised ("npa" = "1") unless the user agreed. */
    public static AdRequest buildAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (!"agreed".equals(preferences(context).getString(KEY, ""))) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
