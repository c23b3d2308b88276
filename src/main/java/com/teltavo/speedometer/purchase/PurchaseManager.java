/*
 * Lazily created singleton that owns the app's BillingProcessor, built with the application
 * context and this object as its handler. Callers check ownership and start purchases through the
 * public billing field; the handler callbacks here do nothing.
 */
package com.teltavo.speedometer.purchase;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.teltavo.speedometer.SpeedoMeter;

import java.util.List;

/**
 * The billing client the app asks whether a product is owned.
 */
public class PurchaseManager implements BillingProcessor.IBillingHandler {

    /**
     * Product id checked with isPurchased and passed to purchase for the ad-free upgrade.
     */
    public static final String AD_FREE_PRODUCT = "remove_ads";

    private static PurchaseManager instance;
    public BillingProcessor billing;

    private PurchaseManager() {
        billing = new BillingProcessor(SpeedoMeter.appContext, null, this);
    }

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    /**
     * The product ids the billing client reports as owned.
     */
    public List<String> getPurchases() {
        return billing.listOwnedProducts();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }
}
