package com.teltavo.speedometer.consent;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.managers.AppPreferences;

/**
 * Asks the home screen for the consent form while consent is unknown in the EEA (or an unknown
 * place), and remembers that consent was requested once an update succeeded.
 */
public class ConsentInfoListener implements ConsentInfoUpdateListener {

    private final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()
                && consentStatus == ConsentStatus.UNKNOWN) {
            activity.loadConsentForm();
        }
        AppPreferences.getInstance().putBoolean("isConsentRequested", true);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Log.d(MainActivity.TAG, "onFailedToUpdateConsentInfo: " + reason);
    }
}
