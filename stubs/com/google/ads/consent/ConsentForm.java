/*
 * Stand-in for the Consent SDK: the consent form is a plain dialog listing the options the
 * builder was given; the choice is stored and reported to the listener.
 */
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

    private final Context context;
    private final URL privacyUrl;
    private final List<String> labels;
    private final List<ConsentStatus> choices;
    private final ConsentFormListener listener;
    private AlertDialog dialog;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        labels = builder.labels;
        choices = builder.choices;
        listener = builder.listener == null ? new ConsentFormListener() { } : builder.listener;
    }

    /**
     * Reports loaded on the main thread without fetching anything; the SDK's form first loads its
     * page in a web view.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (privacyUrl == null) {
                listener.onConsentFormError("No privacy policy URL");
            } else {
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        // A plain list dialog titled with the privacy URL stands in for the SDK's web form, and
        // show() here does not check that load() finished, which the SDK reports as an error.
        dialog = new AlertDialog.Builder(context)
                .setTitle(privacyUrl.toString())
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    ConsentStatus status = choices.get(which);
                    boolean adFree = status == null;
                    if (!adFree) {
                        ConsentInformation.getInstance(context).setConsentStatus(status);
                    }
                    listener.onConsentFormClosed(adFree ? ConsentStatus.UNKNOWN : status, adFree);
                })
                .create();
        dialog.show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private final List<String> labels = new ArrayList<>();
        private final List<ConsentStatus> choices = new ArrayList<>();
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            labels.add("Personalized ads");
            choices.add(ConsentStatus.PERSONALIZED);
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            labels.add("Non-personalized ads");
            choices.add(ConsentStatus.NON_PERSONALIZED);
            return this;
        }

        public Builder withAdFreeOption() {
            labels.add("Ad-free version");
            choices.add(null);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
