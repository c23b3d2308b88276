/*
 * Wraps a plain Dialog created at construction with the given context, letting callers show it
 * with the DialogTheme window animation, hide it and set whether it can be cancelled.
 */
package com.teltavo.speedometer.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.teltavo.speedometer.R;

public class CustomAdDialog {
    Context context;
    Dialog dialog;
    int width;



    public CustomAdDialog(Context context, int width) {
        this.context = context;
        this.width=width;
        this.dialog = new Dialog(context);

    }

    public void showDialog() {
        // The animation must be set on the window attributes before show so the opening transition
        // uses it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }

    //Function for hide this custom dialog
    public void hideDialog() {
        dialog.hide();
    }

    public void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    //Below method handles click events on views
    public void onClick(View view){
        switch (view.getId())
        {

        }
    }
}
