/*
 * Lets the user choose the app language from a built-in list of nine and apply it. onCreate reads
 * the stored id and code and builds the list. It resolves the current selection and binds a
 * LanguageAdapter; item clicks then move a single ticked checkbox and update the working
 * languageId and languageCode. Save writes both preferences, switches the resource locale through
 * setAppLocale and restarts MainActivity. onConfigurationChanged reapplies the stored locale so
 * that a configuration change does not leave the system language in place.
 */
package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.teltavo.speedometer.common.PremiumDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.adapters.LanguageAdapter;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.LanguagesBinding;
import com.teltavo.speedometer.helpers.ActivityAdHelper;
import com.teltavo.speedometer.models.Language;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguagesActivity extends AppCompatActivity {

    public LanguageAdapter languageAdapter;
    public List<Language> languages;
    public LanguagesBinding binding;
    /**
     * Working selection, overwritten in onCreate from preferences. It changes on item clicks and
     * is persisted only by the Save button.
     */
    public String languageId = "";
    public String languageCode = "";
    /**
     * The checkbox currently ticked, remembered so the next item click can untick it. It is null
     * until a click or setSelectedCheckBox sets it.
     */
    public CheckBox selectedCheckBox = null;
    public ActivityAdHelper helper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        AdManager.getInstance(this).showInterstitial();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Falls back to "en" when no code has been stored yet.
        setAppLocale(AppPreferences.getInstance().preferences.getString("language_code", "en"));
    }

    public void setSelectedCheckBox(CheckBox selectedCheckBox) {
        this.selectedCheckBox = selectedCheckBox;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_languages);
        binding.setActivity(this);
        System.gc();
        Analytics.getInstance().logEvent("LanguageActivity_Created", "LanguageActivity");
        if (AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            binding.ivAdsBtn.setVisibility(View.GONE);
        }
        // The default "1" is the English entry's id, so a missing key resolves to English.
        languageId = AppPreferences.getInstance().preferences.getString("language_id", "1");
        languageCode = AppPreferences.getInstance().preferences.getString("language_code", "en");
        AdManager.getInstance(this).loadBanner(binding.adContainer);
        helper = new ActivityAdHelper(this);
        helper.setup();
        // Ids run "1" to "9" in the order the adapter shows them. Only English is marked as
        // default.
        languages = new ArrayList<>();
        Language english = new Language();
        english.id = "1";
        english.name = "English";
        english.code = "en";
        english.isDefault = "1";
        Language arab = new Language();
        arab.id = "2";
        arab.name = "Arabic";
        arab.code = "ar";
        arab.isDefault = "0";

        Language spanish = new Language();
        spanish.id = "3";
        spanish.name = "Spanish";
        spanish.code = "es";
        spanish.isDefault = "0";

        Language persian = new Language();
        persian.id = "4";
        persian.name = "Persian";
        persian.code = "fa";
        persian.isDefault = "0";


        Language french = new Language();
        french.id = "5";
        french.name = "French";
        french.code = "fr";
        french.isDefault = "0";


        Language Japanese = new Language();
        Japanese.id = "6";
        Japanese.name = "Japanese";
        Japanese.code = "ja";
        Japanese.isDefault = "0";

        Language Russian = new Language();
        Russian.id = "7";
        Russian.name = "Russian";
        Russian.code = "ru";
        Russian.isDefault = "0";

        Language Turkish = new Language();
        Turkish.id = "8";
        Turkish.name = "Turkish";
        Turkish.code = "tr";
        Turkish.isDefault = "0";

        Language Chinese = new Language();
        Chinese.id = "9";
        Chinese.name = "Chinese";
        Chinese.code = "zh";
        Chinese.isDefault = "0";

        languages.add(english);
        languages.add(arab);
        languages.add(spanish);
        languages.add(persian);
        languages.add(french);
        languages.add(Japanese);
        languages.add(Russian);
        languages.add(Turkish);
        languages.add(Chinese);

        // pick the default language when none is stored, else the stored one
        if (languageId.equalsIgnoreCase("") && languages.size() != 0) {
            // Reached only when the stored id is the empty string. The selection starts from the
            // first entry, then the loop takes the last entry flagged "1", which here is English.
            languageId = languages.get(0).id;
            languageCode = languages.get(0).code;
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).isDefault.equalsIgnoreCase("1")) {
                    languageCode = languages.get(i).code;
                    languageId = languages.get(i).id;
                }
            }
        } else {
            // Re-matches the stored id against the list. When nothing matches, for example a
            // stored "12", languageId and languageCode keep the values read from preferences.
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).id.equalsIgnoreCase(AppPreferences.getInstance().preferences.getString("language_id", "1"))) {
                    languageCode = languages.get(i).code;
                    languageId = languages.get(i).id;
                }
            }
        }
        languageAdapter = new LanguageAdapter(languages, this);
        binding.lvLanguages.setAdapter(languageAdapter);
        binding.lvLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The checkbox is looked up inside the clicked row. The earlier one is unticked
                // first, so at most one box stays ticked through these clicks.
                CheckBox checkBox = view.findViewById(R.id.cb_language);
                Language language = (Language) adapterView.getAdapter().getItem(i);
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                checkBox.setChecked(true);
                selectedCheckBox = checkBox;
                // Only the in-memory selection changes here; nothing is stored until Save.
                languageCode = language.code;
                languageId = language.id;
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ads_btn: {
                Analytics.getInstance().logEvent("LanguageActivity_AdRemoveButtonPressed", "LanguageActivity");
                PremiumDialog.show(this);
                break;
            }
            case R.id.tv_back_btn: {
                Analytics.getInstance().logEvent("LanguageActivity_BackButtonPressed", "LanguageActivity");
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            }
            case R.id.btn_save_language: {
                Analytics.getInstance().logEvent("LanguageActivity_SaveLanguageButtonPressed", "LanguageActivity");
                // Saving the language that is already stored returns early, with no locale change,
                // restart or finish.
                if (languageId.equalsIgnoreCase(AppPreferences.getInstance().preferences.getString("language_id", "1"))) {
                    return;
                }
                // Both keys are written. apply updates the in-memory preferences at once, so
                // MainActivity and later onConfigurationChanged calls read the new values.
                AppPreferences.getInstance().preferences.edit().putString("language_id", languageId).apply();
                AppPreferences.getInstance().preferences.edit().putString("language_code", languageCode).apply();

                // The locale is switched before MainActivity starts, so that activity loads its
                // strings in the new language.
                setAppLocale(languageCode);

                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            }
            default:
                // Clicks from other view ids do nothing.
                return;
        }
    }

    /**
     * Builds a Locale from the bare language code and updates the shared Resources only when it
     * differs from the current configuration locale. Locale equality compares country too, so a
     * current "ar_EG" against new "ar" still triggers the update. The setter is used on API 17 and
     * above, and the field on older versions.
     */
    public final void setAppLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        if (!configuration.locale.equals(locale)) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            resources.updateConfiguration(configuration, null);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its request code, goes on to the ad helper after the base class
        // has seen it.
        helper.handleActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returns the working selection, not the stored preference. The two differ between an item
     * click and Save.
     */
    public String getLanguageId() {
        return languageId;
    }

}
