/*
 * Builds a two-button dialog from the exit_dailog layout. Subclasses supply what the cancel and
 * confirm buttons do. create() must be called before the dialog field is set or shown; the texts
 * and cancelable flag come from the constructor. Each show of any instance's dialog increments the
 * shared static counter.
 */
package com.teltavo.speedometer.common;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Window;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.databinding.ExitDailogBinding;

/**
 * A confirm dialog with a title, a message and two buttons; the screen says what each does.
 * mcount counts the times any of them was shown.
 */
public abstract class ExitDialog {

    /**
     * Static, so the count is shared by every ExitDialog and never resets on its own.
     */
    public static int mcount;

    public Dialog dialog;
    private final Context context;
    private final String title, message, noText, yesText;
    private final boolean cancelable;

    public ExitDialog(Context context, String title, String message, String noText, String yesText, boolean cancelable) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.noText = noText;
        this.yesText = yesText;
        this.cancelable = cancelable;
    }

    public abstract void onCancelClicked(Dialog dialog);

    public abstract void onConfirmClicked(Dialog dialog);

    /**
     * Builds a new Dialog on each call and stores it in the dialog field. The caller still has to
     * call show().
     */
    public Dialog create() {
        ExitDailogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.exit_dailog, null, false);
        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        binding.btnNo.setText(noText);
        binding.btnYes.setText(yesText);
        // The button lambdas read the dialog field at click time and pass that dialog to the
        // subclass callbacks.
        binding.btnNo.setOnClickListener(v -> onCancelClicked(dialog));
        binding.btnYes.setOnClickListener(v -> onConfirmClicked(dialog));
        // Counts shows rather than creations: one dialog shown twice adds 2.
        dialog.setOnShowListener(d -> mcount++);
        return dialog;
    }
}
