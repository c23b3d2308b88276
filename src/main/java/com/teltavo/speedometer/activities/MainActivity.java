/*
 * Home screen of the speedometer app. On creation it logs analytics, sets up purchases and ads,
 * decides whether to show the premium dialog and builds the exit dialog. Unless ads were removed,
 * it also loads a banner and subscribes to a Firebase Realtime Database path for promoted apps;
 * the OnNodesLoadedListener callback showRandomAd then shows one of them as a clickable GIF.
 * Clicks from the bound layout go through onClick, which logs an event and opens another screen, a
 * store page or a dialog. Shared preferences drive most choices, and consent info is requested
 * while isConsentRequested is false. loadConsentForm builds and shows the consent form, whose
 * result sets the npa flag or starts a purchase.
 */
package com.teltavo.speedometer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.teltavo.speedometer.common.PremiumDialog;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.FirebaseApp;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.VehicleTypeActivity;
import com.teltavo.speedometer.SpeedoMeter;
import com.teltavo.speedometer.helpers.ActivityAdHelper;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.common.ExitDialog;
import com.teltavo.speedometer.consent.ConsentInfoListener;
import com.teltavo.speedometer.databinding.MainActivityBinding;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;
import com.teltavo.speedometer.helpers.FirebaseRefHelper;
import com.teltavo.speedometer.helpers.NodesValueListener;
import com.teltavo.speedometer.model.NodeModel;
import com.teltavo.speedometer.purchase.PurchaseManager;
import com.teltavo.speedometer.util.AppShareHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements FirebaseRefHelper.OnNodesLoadedListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Generated data binding for activity_main, assigned in onCreate and read by every other
     * method, so none of them may run before onCreate has set it.
     */
    public MainActivityBinding binding;
    /**
     * Holds the purchase flow: onActivityResult forwards results to it, and the consent form's
     * ad-free choice calls its startPurchase.
     */
    public ActivityAdHelper adHelper;
    /**
     * Built and created in onCreate; onBackPressed reads its dialog's showing state to tell a
     * first back press from a confirming one.
     */
    public ExitDialog exitDialog;

    /**
     * Assigned in loadConsentForm before load() is called, so the listener's onConsentFormLoaded
     * can show it.
     */
    public ConsentForm consentForm;
    /**
     * Set only when consent info is requested in onCreate; it stays null otherwise.
     */
    public ConsentInformation consentInformation;

    @Override
    public void showRandomAd(ArrayList<NodeModel> ads) {
        if (ads == null) return;
        if (ads.size() > 0) {
            Random random = new Random();
            int index = random.nextInt(ads.size());
            // An entry without a GIF link is not replaced by another pick, so a call may show
            // nothing even when other entries have GIFs.
            if (ads.get(index).getReference_application_gif_link() != null) {
                binding.gifAdImage.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ads.get(index).getReference_application_link()));
                    startActivity(intent);
                });

                // A NullPointerException during loading is caught and ignored; the click handler
                // set above stays in place even then.
                try {
                    // load the ad's GIF into the image view
                    String gifLink = ads.get(index).getReference_application_gif_link();
                    Glide.with(this).asGif().load(gifLink).into(binding.gifAdImage);
                } catch (NullPointerException ignored) {

                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            if (!exitDialog.dialog.isShowing()) {
                if (exitDialog.dialog != null)
                    exitDialog.dialog.show();
            } else {
                // default back handling
                super.onBackPressed();
            }
        }
    }

    /**
     * Click handler for the layout's views, and each case logs an analytics event before acting.
     * Every case ending in break closes the navigation drawer, while the cases that return leave
     * the drawer as it is.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu_btn:
                Analytics.getInstance().logEvent("MainActivity_PolicyButton", "MainActivity");
                binding.drawerLayout.openDrawer(binding.navigationView);
                return;
            case R.id.layout_language:
                Analytics.getInstance().logEvent("MainActivity_MenuLanguageButtonPressed", "MainActivity");
                Intent languagesIntent = new Intent(this, LanguagesActivity.class);
                startActivity(languagesIntent);
                // Finishing after starting the languages screen means that returning from it does
                // not land on this instance.
                finish();
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.layout_privacy:
                Analytics.getInstance().logEvent("MainActivity_PrivacyPolicyPressed", "MainActivity");
                try {
                    String policyUrl = "https://privacy.example/privacy-policy.htm";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl));
                    // NEW_TASK together with NEW_DOCUMENT opens the page in its own task and
                    // document instead of on top of this activity's stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String url = "https://play.google.com/store/apps/details?id=com.android.chrome";
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.layout_about:
                Analytics.getInstance().logEvent("MainActivity_MenuButtonPressed", "MainActivity");
                Intent aboutIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutIntent);
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.layout_rate:
                Analytics.getInstance().logEvent("MainActivity_RateUsPressed", "MainActivity");
                AppShareHelper.getInstance().openStorePage(this, getPackageName());
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
            case R.id.iv_ads_btn:
                Analytics.getInstance().logEvent("MainActivity_AdRemoveButton", "MainActivity");
                PremiumDialog.show(this);
                return;
            case R.id.tv_play_btn:
                Analytics.getInstance().logEvent("MainActivity_GoButtonPressed", "MainActivity");

                // isOpenFirstTime defaults to true, so until it is stored as false the flow starts
                // at vehicle type selection; after that it goes straight to trip settings.
                Intent intent = AppPreferences.getInstance().preferences.getBoolean("isOpenFirstTime", true) ? new Intent(this, VehicleTypeActivity.class) : new Intent(this, TripSettingsActivity.class);

                startActivity(intent);

                // The interstitial is shown only once the stored open count reaches 15; with the
                // default of 1 it does not show.
                if (AppPreferences.getInstance().preferences.getInt("appOpenCount", 1) >= 15) {
                    AdManager.getInstance(this).showInterstitial();
                }
                return;
            case R.id.tv_share_btn:
                Analytics.getInstance().logEvent("MainActivity_ShareButtonPressed", "MainActivity");
                AppShareHelper.getInstance().shareApp(this);
                return;
            case R.id.tv_more_app_btn:
                Analytics.getInstance().logEvent("MainActivity_MoreAppsButtonPressed", "MainActivity");
                AppShareHelper.getInstance().openMoreApps(this);
                return;
            case R.id.iv_ad_dashcam:
                Analytics.getInstance().logEvent("MainActivity_DashcamAdPressed", "MainActivity");
                AppShareHelper.getInstance().openStorePage(this, "com.ax.dashcam.speedometer");
                binding.drawerLayout.closeDrawer(binding.navigationView);

                break;
            case R.id.rl_trips_layout:
                Analytics.getInstance().logEvent("MainActivity_TripsButtonPressed", "MainActivity");
                Intent tripsIntent = new Intent(this, TripsActivity.class);
                startActivity(tripsIntent);
                // Finishing here means that back from the trips screen does not return to this
                // instance.
                finish();
                return;

            case R.id.ad_image_1:
                Analytics.getInstance().logEvent("MainActivity_MenuAdImageOne", "MainActivity");
                AppShareHelper.getInstance().openStorePage(MainActivity.this, "com.digital.speed");
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;

            case R.id.ad_image_2:
                Analytics.getInstance().logEvent("MainActivity_MenuAdImageTwo", "MainActivity");
                AppShareHelper.getInstance().openStorePage(MainActivity.this, "com.ax.dashcam.speedometer");
                binding.drawerLayout.closeDrawer(binding.navigationView);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and binding must be set first, because every later step reaches views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        System.gc();

        Analytics.getInstance().logEvent("MainActivity_Created", "MainActivity");

        // Created before anything that can reach startPurchase or onActivityResult.
        adHelper = new ActivityAdHelper(this);
        adHelper.setup();

        // Stores true under is_ADS_ENABLED when the named product is purchased or any purchase
        // exists, and false otherwise; the value is rewritten on every creation.
        if (PurchaseManager.getInstance().billing.isPurchased("com.ax.dashcam.speedometer.purchased") || PurchaseManager.getInstance().getPurchases().size() > 0) {
            AppPreferences.getInstance().preferences.edit().putBoolean("is_ADS_ENABLED", true).apply();
        } else {
            AppPreferences.getInstance().preferences.edit().putBoolean("is_ADS_ENABLED", false).apply();
        }

        // Counter for the premium dialog, starting at 3 and raised on every creation while ads are
        // not removed; the dialog shows when it is a multiple of 5. Example: 3 gives no dialog and
        // stores 4, 4 stores 5, then 5 shows the dialog and stores 6, and the next showing is at
        // 10.
        if (!AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            int premium_dialog = AppPreferences.getInstance().preferences.getInt("premium_dialog", 3);
            if (premium_dialog % 5 == 0)
                PremiumDialog.show(this);
            premium_dialog++;
            AppPreferences.getInstance().preferences.edit().putInt("premium_dialog", premium_dialog).apply();
        }

        // Loads the zoom animation with the application context held by SpeedoMeter.
        Animation myAnimation = AnimationUtils.loadAnimation(SpeedoMeter.appContext, R.anim.zoom_in_out);

        binding.animatedView.setAnimation(myAnimation);

        // The exit dialog's cancel button only dismisses it, while confirm re-enters
        // onBackPressed, which then finds the dialog showing and exits.
        exitDialog = new ExitDialog(
                this,
                getResources().getString(R.string.exit_appliction),
                getResources().getString(R.string.press_again_to_exit),
                getResources().getString(R.string.text_no),
                getResources().getString(R.string.text_yes),
                true) {
            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClicked(Dialog dialog) {
                onBackPressed();
            }
        };

        // Prepares the underlying dialog that onBackPressed reads, so it must run before the first
        // back press.
        exitDialog.create();

        // With ads removed, the ad views are hidden and neither the banner nor the promoted-app
        // query is set up, so nothing here feeds showRandomAd.
        if (AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            binding.removeAdsButton.setVisibility(View.GONE);
            binding.gifAdImage.setVisibility(View.GONE);
            binding.navigationView.findViewById(R.id.ad_image_2).setVisibility(View.GONE);
        } else {
            // The banner loads only when the open count leaves remainder 2 modulo 5, i.e. counts
            // 2, 7, 12 and so on; the default of 1 skips it.
            if (AppPreferences.getInstance().preferences.getInt("appOpenCount", 1) % 5 == 2)
                AdManager.getInstance(this).loadBanner(binding.adContainer);

            FirebaseRefHelper refHelper = new FirebaseRefHelper(SpeedoMeter.appContext, this);
            // Firebase Realtime Database paths may not contain '.', so dots become underscores
            // before the reference is built; for example 'a.b' becomes 'a_b'.
            refHelper.path = refHelper.path.replace(".", "_");
            FirebaseApp app = FirebaseApp.getInstance();
            // Throws a DatabaseException when no default FirebaseApp comes back.
            if (app == null) {
                throw new DatabaseException("You must call FirebaseApp.initialize() first.");
            }
            // open the database and listen for the promoted apps under the path
            FirebaseDatabase database = FirebaseDatabase.getInstance(app);
            refHelper.query = database.getReference(refHelper.path);
            // A value event listener stays attached, so it receives the current data and then each
            // later change under the path.
            refHelper.query.addValueEventListener(new NodesValueListener(refHelper));
        }

        // Consent info is requested only while isConsentRequested is false and on API 19 or later;
        // the answer goes to a ConsentInfoListener that is given this activity.
        if (!AppPreferences.getInstance().preferences.getBoolean("isConsentRequested", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                consentInformation = ConsentInformation.getInstance(this);
                consentInformation.requestConsentInfoUpdate(new String[]{getString(R.string.publisher_id)},
                        new ConsentInfoListener(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a consent form that offers personalized, non-personalized and ad-free choices, then
     * loads it; the form shows itself once loaded unless the activity is finishing. If the privacy
     * URL string is malformed, the error is logged and null is passed to the builder.
     */
    public final void loadConsentForm() {

        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d(TAG, "onConsentFormLoaded");
                        // Loading completes asynchronously, so the activity may already be
                        // finishing by the time this fires.
                        if (!isFinishing()) {
                            consentForm.show();
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                        Log.d(TAG, "onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        Log.d(TAG, "onConsentFormClosed");
                        // PERSONALIZED stores npa as false and NON_PERSONALIZED stores it as true;
                        // for any other status a purchase starts only when the user picked the
                        // ad-free option.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            AppPreferences.getInstance().putBoolean(getString(R.string.npa), false);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            AppPreferences.getInstance().putBoolean(getString(R.string.npa), true);
                        } else {
                            if (userPrefersAdFree) {
                                // Runs startPurchase on the UI thread of the helper's activity.
                                adHelper.activity.runOnUiThread(() -> adHelper.startPurchase());
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        Log.d(TAG, "onConsentFormError: " + errorDescription);
                    }
                })
                .build();
        consentForm.load();
    }
}
