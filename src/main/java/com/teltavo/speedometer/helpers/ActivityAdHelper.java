package com.teltavo.speedometer.helpers;

import android.app.Activity;
import android.content.Intent;

import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;
import com.teltavo.speedometer.purchase.PurchaseManager;

/**
 * A screen's part in ads and the ad-free purchase: it preloads the interstitial, starts the
 * purchase and hands its result to the billing client.
 */
public class ActivityAdHelper {

    public Activity activity;

    public ActivityAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        updateAdRemove();
        AdManager.getInstance(activity).preloadAd();
    }

    public void startPurchase() {
        PurchaseManager.getInstance().billing.purchase(activity, PurchaseManager.AD_FREE_PRODUCT);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (PurchaseManager.getInstance().billing.handleActivityResult(requestCode, resultCode, data)) {
            updateAdRemove();
        }
    }

    private void updateAdRemove() {
        if (PurchaseManager.getInstance().billing.isPurchased(PurchaseManager.AD_FREE_PRODUCT)) {
            AppPreferences.getInstance().putBoolean("adRemove", true);
        }
    }
}
