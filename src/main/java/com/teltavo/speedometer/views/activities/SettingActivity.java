/*
 * Settings screen for a speedometer. It has a pager of meter styles, km/h, mph and knot unit
 * buttons, notification and map-tracking toggles, and a navigation drawer, all backed by
 * SharedPreferenceHelper keys. onCreate binds the layout, asks for fine location when it is
 * missing and, on first run, starts the ad-consent flow. onResume rebuilds the pager and repaints
 * every toggle from stored values, so the screen shows changes made on other screens. Clicks reach
 * onClick and onNavigationItemSelected, and each one writes the matching preference alongside the
 * visual change; onPageSelected stores the page that setpager reads back on the next resume.
 */
package com.teltavo.speedometer.views.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.SpeedLimitActivity;
import com.teltavo.speedometer.adapters.TitleViewPagerAdapter;
import com.teltavo.speedometer.databinding.ActivitySettingBinding;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.helper.SpeedMeterManager;
import com.teltavo.speedometer.util.AppShareHelper;
import com.teltavo.speedometer.model.SettingModel;
import com.teltavo.speedometer.views.fragments.TitleFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Maps the layout attribute onNavigationItemSelected on NavigationView to
 * setNavigationItemSelectedListener, so the layout can hand the drawer's item clicks to
 * onNavigationItemSelected below.
 */
@BindingMethods({@BindingMethod(type = android.support.design.widget.NavigationView.class, attribute = "onNavigationItemSelected", method = "setNavigationItemSelectedListener")})
public class SettingActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = "HomeActivity";
    ActivitySettingBinding binding;
    // Request code passed to requestPermissions; onRequestPermissionsResult does not compare it,
    // so every permission result reaching this activity takes the same path.
    public int PERMISSION_CODE = 23;
    // Only the length of this array, three, is read here: setpager creates one page per entry, and
    // pages 0, 1 and 2 match Digital, Analog and Map in onPageSelected.
    int[] imagePath = {R.drawable.digital_icon, R.drawable.analog_icon, R.drawable.map_icon};
    TitleFragment titleFragment;
    ArrayList<TitleFragment> arrayList;
    TitleViewPagerAdapter adapter;
    int currentPosition = 0;
    SettingModel settingModel;
    ConsentInformation consentInformation;
    ConsentForm form;

    // Checked together by isAllowPermission and requested together; onRequestPermissionsResult
    // looks only at the first result.
    String PERMISSION[] = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    // Opens the system app-details settings page for this package, addressed by a package: URI,
    // where the user can grant a permission that the dialog can no longer request.
    public static void openPermissionsSettings(AppCompatActivity appCompatActivity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", appCompatActivity.getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        appCompatActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        System.gc();
        // The title starts as Digital, matching page 0, until onPageSelected replaces it.
        settingModel = new SettingModel("Digital");
        binding.setData(settingModel);
        GoogleAnalyticsLogs.getInstance().logEvent(this, 1, getClass().getSimpleName());
        binding.setActivity(this);
        // The request is made only when fine location is not already granted, and the answer
        // arrives in onRequestPermissionsResult.
        if (!isAllowPermission()) {
            requestPermisssion();
        }
        // A null tint list keeps the drawer icons in their own drawable colours instead of the
        // default tint.
        binding.navigationView.setItemIconTintList(null);
        binding.viewPager.addOnPageChangeListener(this);
        // Kept in a field because the consent listener and the privacy drawer item reuse it.
        consentInformation = ConsentInformation.getInstance(this);
        // The automatic consent flow runs only while this flag is false; the listener in
        // requestGoogleConsentForm sets it to true after a successful update, so later launches
        // skip this step. The call also needs KITKAT or newer.
        if (!SharedPreferenceHelper.getInstance().getBooleanValue(getString(R.string.is_consent_first_time_requested), false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                requestGoogleConsentForm();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so values changed on other screens appear
        // here: the pager is rebuilt and the toggles are repainted from preferences.
        setpager();
        setValue();
    }

    // Returns true only when every entry in PERMISSION is granted, stopping at the first one that
    // is not; an empty array would give true.
    private boolean isAllowPermission() {
        for (String per : PERMISSION) {
            if (ContextCompat.checkSelfPermission(this, per)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermisssion() {
        ActivityCompat.requestPermissions(this, PERMISSION, PERMISSION_CODE);
    }

    // Only the first result is examined, and an empty grantResults does nothing. On a denial where
    // no rationale should be shown, typically after the user blocked further prompts, the app
    // settings page opens. Otherwise the dialog is requested again at once, so the user is asked
    // until they grant or block it.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(SettingActivity.this, permissions[0])) {
                    openPermissionsSettings(SettingActivity.this);
                } else {
                    requestPermisssion();
                }
            }
        }
    }

    // Repaints the two toggles from their stored flags, which count as off when unset. On means
    // textColor with a glowColor shadow of radius 15, and off means white with no shadow; these
    // pairs must match the ones in mapTrackingBtn and notificationBtn.
    private void setValue() {
        if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.NOTIFICATION_KEY, false)) {
            binding.notificationBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.textColor));
            binding.notificationBtn.setShadowLayer(15, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.glowColor));
        } else {
            binding.notificationBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
            binding.notificationBtn.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));

        }
        if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.TRACKING_KEY, false)) {
            binding.mapTrackingBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.textColor));
            binding.mapTrackingBtn.setShadowLayer(15, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.glowColor));

        } else {
            binding.mapTrackingBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
            binding.mapTrackingBtn.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
        }
        // Reads METER_TYPE with a default of km/h; any value other than km/h or mph, including
        // knot, falls into the knot branch.
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
            SpeedMeterManager.getInstance().setKmphBtnValue(binding.kmphBtn, binding.mphBtn);
        } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {
            SpeedMeterManager.getInstance().setMphBtnValue(binding.kmphBtn, binding.mphBtn);
        } else {
            SpeedMeterManager.getInstance().setKnotBtnValue(binding.kmphBtn, binding.mphBtn);
        }
    }

    // Creates one TitleFragment per imagePath entry, three in all, and gives them to
    // TitleViewPagerAdapter on the support fragment manager. titleFragment is left holding the
    // last page created.
    private void setpager() {
        arrayList = new ArrayList<>();
        for (int i = 0; i < imagePath.length; i++) {
            titleFragment = new TitleFragment();
            arrayList.add(titleFragment);
        }
        adapter = new TitleViewPagerAdapter(getSupportFragmentManager(), arrayList);
        binding.viewPager.setAdapter(adapter);
        // The stored index defaults to 0 when unset; ViewPager clamps an out-of-range value, so a
        // stored 5 would show page 2.
        binding.viewPager.setCurrentItem(SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.Speed_METER_SHOW_TYPE, 0));
    }


    // Dispatches on the clicked view's id. The unit buttons save METER_TYPE first, as mph, km/h or
    // knot, and then update the buttons through SpeedMeterManager; these are the same strings that
    // setValue compares on resume. Ids not listed have no effect.
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mph_btn:
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "mph");
                SpeedMeterManager.getInstance().setMphBtnValue(binding.kmphBtn, binding.mphBtn);
                break;
            case R.id.kmph_btn:
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "km/h");
                SpeedMeterManager.getInstance().setKmphBtnValue(binding.kmphBtn, binding.mphBtn);
                break;
            case R.id.knot_btn:
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "knot");
                SpeedMeterManager.getInstance().setKnotBtnValue(binding.kmphBtn, binding.mphBtn);
                break;
            case R.id.drawer_btn:
                binding.drawerView.openDrawer(binding.navigationView);
                break;
            case R.id.notification_btn:
                notificationBtn();
                break;
            case R.id.map_tracking_btn:
                mapTrackingBtn();
                break;
            case R.id.save_track_btn:
                Intent intent = new Intent(SettingActivity.this, SpeedDashboardActivity.class);
                startActivity(intent);
                break;
            case R.id.speed_limit_btn:
                callSpeedLimitFragment();
                break;
        }
    }

    // Flips TRACKING_KEY. If it is stored as true, the button is painted off and false is saved;
    // otherwise it is painted on and true is saved. Because an unset key counts as off, the first
    // tap turns tracking on.
    private void mapTrackingBtn() {
        if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.TRACKING_KEY, false)) {
            binding.mapTrackingBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
            binding.mapTrackingBtn.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
            SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.TRACKING_KEY, false);
        } else {
            binding.mapTrackingBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.textColor));
            binding.mapTrackingBtn.setShadowLayer(15, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.glowColor));
            SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.TRACKING_KEY, true);
        }
    }

    // The same toggle as mapTrackingBtn, applied to NOTIFICATION_KEY with the same colours and
    // shadow.
    private void notificationBtn() {
        if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.NOTIFICATION_KEY, false)) {
            binding.notificationBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
            binding.notificationBtn.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.whiteColor));
            SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.NOTIFICATION_KEY, false);
        } else {
            binding.notificationBtn.setTextColor(AppConstant.CONTEXT.getResources()
                    .getColor(R.color.textColor));
            binding.notificationBtn.setShadowLayer(15, 0, 0, AppConstant.CONTEXT.getResources()
                    .getColor(R.color.glowColor));
            SharedPreferenceHelper.getInstance().setBooleanValue(AppConstant.NOTIFICATION_KEY, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    // Saves the page index for setpager and the meter name for other screens, then rebinds the
    // model so the shown title updates. For example, swiping to page 1 stores index 1 and
    // METER_NAME Analog. An index above 2 is stored, but the name and title stay as they were.
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        SharedPreferenceHelper.getInstance().setIntegerValue(AppConstant.Speed_METER_SHOW_TYPE, position);
        switch (position) {
            case 0:
                settingModel.setTitle("Digital");
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "Digital");
                break;
            case 1:
                settingModel.setTitle("Analog");
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "Analog");
                break;
            case 2:
                settingModel.setTitle("Map");
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_NAME, "Map");
                break;
        }
        binding.setData(settingModel);
    }

    @Override
    public void onPageScrollStateChanged(int pageState) {
    }

    // Returning false tells NavigationView not to mark the tapped item as selected.
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share_app:
                AppShareHelper.getInstance().shareApp(this);
                break;
            case R.id.history:
                startActivity(new Intent(this, HistoryActivity.class));
                // Leaving for the history screen also pops every entry off the fragment back
                // stack.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            case R.id.speed_alarm:
                callSpeedLimitFragment();
                break;
            case R.id.gps_speedometer:
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                break;
            case R.id.more_apps:
                AppShareHelper.getInstance().openMoreApps(this);
                break;
            case R.id.privacy_policy:
                // The status is reset to UNKNOWN before asking again, because the listener in
                // requestGoogleConsentForm shows the form only for that status.
                consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    requestGoogleConsentForm();
                }
                break;
            case R.id.rate_us:
                AppShareHelper.getInstance().openStorePage(this, getPackageName());
                break;
        }
        // Runs for every item, including ids the switch does not match.
        binding.drawerView.closeDrawer(binding.navigationView);
        return false;
    }


    // Starts SpeedLimitActivity with a viewType extra set to activity. Both the speed-limit button
    // and the speed-alarm drawer item call it.
    private void callSpeedLimitFragment() {
        Intent intent = new Intent(this, SpeedLimitActivity.class);
        Bundle args = new Bundle();
        args.putString("viewType", "activity");
        intent.putExtras(args);
        startActivity(intent);
    }

    private void startNewFragment(Fragment cFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, cFragment);
        transaction.commit();
        transaction.addToBackStack(null);
    }

    // Asks the consent SDK for this app's status under the publisher id from resources; the answer
    // arrives later in the listener. For requests from the EEA or an unknown location, the form is
    // shown only when the status is UNKNOWN. Elsewhere the privacy policy opens, but only once the
    // first-time flag is already set, so the automatic first run skips it. The flag is set after
    // every successful update, while a failure leaves it unset and the next onCreate tries again.
    private void requestGoogleConsentForm() {
        String[] publisherIds = {getString(R.string.publisher_id)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, consentStatus.name());
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showGoogleConsentForm();
                    }
                } else {
                    if (SharedPreferenceHelper.getInstance().getBooleanValue(getString(R.string.is_consent_first_time_requested), false)) {
                        // showPrivacyPolicy also finishes this activity.
                        showPrivacyPolicy();
                    }
                }
                SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.is_consent_first_time_requested), true);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String s) {
                Log.d(TAG, "onFailedToUpdateConsentInfo: " + s);
            }
        });
    }

    // Builds a form that offers personalized and non-personalized ads and then loads it; the form
    // is shown only from onConsentFormLoaded, after loading completes. A malformed privacy URL
    // string is logged, and null is passed to the builder instead.
    private void showGoogleConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }
        form = new ConsentForm.Builder(this, privacyUrl)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(TAG, "onConsentFormLoaded");
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d(TAG, "onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean aBoolean) {
                        Log.d(TAG, "onConsentFormClosed");
                        // The npa preference records the choice: false for PERSONALIZED and true
                        // for NON_PERSONALIZED. Any other status leaves it unchanged.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.npa), false);
                        }else if(consentStatus == ConsentStatus.NON_PERSONALIZED){
                            SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.npa), true);
                        }
                    }

                    @Override
                    public void onConsentFormError(String s) {
                        Log.d(TAG, "onConsentFormError: " + s);
                    }
                })
                .build();
        form.load();
    }

    // Opens the policy page in an outside viewer through ACTION_VIEW in a new task, then closes
    // this screen.
    private void showPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/PrivacyPolicy.htm"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intent);
        finish();
    }

    // Back first clears the fragment back stack, or else closes an open drawer. super is not
    // called, so back never leaves this activity.
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (binding.drawerView.isDrawerOpen(binding.navigationView)) {
            binding.drawerView.closeDrawer(binding.navigationView);
        }

    }
}
