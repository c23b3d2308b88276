package com.teltavo.speedometer.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.teltavo.speedometer.activities.SpeedDashboardActivity;
import com.teltavo.speedometer.managers.AppPreferences;

/**
 * The change-limit dialog's button: a limit typed in is stored and used from the next fix; an
 * empty field keeps the old one.
 */
public class SpeedLimitDialogListener implements View.OnClickListener {

    private final SpeedDashboardActivity activity;
    private final EditText editText;
    private final Dialog dialog;

    public SpeedLimitDialogListener(SpeedDashboardActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = editText.getText().toString().trim();
        if (!text.isEmpty()) {
            int limit = Integer.parseInt(text);
            AppPreferences.getInstance().preferences.edit().putInt("speedLimit", limit).apply();
            activity.tripViewModel.speedLimit = limit;
        }
        dialog.dismiss();
    }
}
