/*
 * Shows each language as a row of a name and a check box, with the box checked only when the row's
 * id equals the activity's current language id. The adapter reads that id from the activity each
 * time a row is bound. When the current row is bound, the adapter also hands that row's box back
 * to the activity.
 */
package com.teltavo.speedometer.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.LanguagesActivity;
import com.teltavo.speedometer.models.Language;

import java.util.List;

/**
 * Rows of the languages list; the current language's row is checked.
 */
public class LanguageAdapter extends BaseAdapter {

    private final List<Language> languages;
    private final LanguagesActivity activity;

    public LanguageAdapter(List<Language> languages, LanguagesActivity activity) {
        this.languages = languages;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list view passes one. Because of that, every bind must
        // set both the text and the checked state again.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        Language language = languages.get(position);
        ((TextView) row.findViewById(R.id.tv_language)).setText(language.name);
        CheckBox checkBox = row.findViewById(R.id.cb_language);
        // For example, if getLanguageId() returns "fr", only the row whose language.id is "fr" is
        // checked.
        boolean current = language.id.equals(activity.getLanguageId());
        checkBox.setChecked(current);
        if (current) {
            // Only the current row's box is passed on, so the activity keeps whichever matching
            // box was bound last.
            activity.setSelectedCheckBox(checkBox);
        }
        return row;
    }
}
