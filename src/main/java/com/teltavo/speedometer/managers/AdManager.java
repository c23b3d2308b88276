/*
 * Process-wide singleton that loads banners into given containers or AdViews and keeps one
 * interstitial ready. Each public ad method first reads the "adRemove" preference; once it is set,
 * containers and views are hidden and no request is made. showInterstitial shows a loaded ad, then
 * calls preloadAd, which requests a new ad if none is loaded.
 */
package com.teltavo.speedometer.managers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Banners and the interstitial. Nothing loads or shows while "adRemove" is set.
 */
public class AdManager {

    public static final String BANNER_UNIT_ID = "banner";
    public static final String INTERSTITIAL_UNIT_ID = "interstitial";

    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static AdManager instance;
    public InterstitialAd interstitialAd;

    private AdManager(Context context) {
        // The application context keeps the interstitial from holding on to an activity.
        interstitialAd = new InterstitialAd(context.getApplicationContext());
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Read on every call rather than cached, so a purchase takes effect at the next ad call.
     */
    private static boolean isAdRemoved() {
        return AppPreferences.getInstance().preferences.getBoolean("adRemove", false);
    }

    public void loadBanner(ViewGroup container) {
        if (isAdRemoved()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_UNIT_ID);
        // Any earlier AdView is removed, so repeated calls leave a single banner.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * false only hides the container; true defers to loadBanner, which also hides it when ads are
     * removed.
     */
    public void showBanner(Activity activity, ViewGroup container, boolean show) {
        if (show) {
            loadBanner(container);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public void createAndShowBanner(AdView adView) {
        if (isAdRemoved()) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void preloadAd() {
        // Skipping when an ad is already loaded keeps a ready ad from being replaced by a new
        // request.
        if (!isAdRemoved() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInterstitial() {
        if (isAdRemoved()) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        preloadAd();
    }
}
