/*
 * Shows an AlertDialog offering ad removal. Its positive button starts a purchase through
 * ActivityAdHelper, and its negative button only closes the dialog.
 */
package com.teltavo.speedometer.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.helpers.ActivityAdHelper;

/**
 * The "go premium" prompt: offers the ad-free purchase, which accepting starts.
 */
public class PremiumDialog {

    /**
     * Shows the dialog immediately and returns it, so the caller can dismiss it.
     */
    public static AlertDialog show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.remove_ads)
                .setMessage(R.string.remove_ads_message)
                .setPositiveButton(R.string.buy, (d, which) -> new ActivityAdHelper(activity).startPurchase())
                .setNegativeButton(R.string.text_no, null)
                .create();
        // A new ActivityAdHelper is made for each Buy tap, so no helper is kept between shows.
        dialog.show();
        return dialog;
    }
}
