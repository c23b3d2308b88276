/*
 * Stand-in for Google Mobile Ads' banner view: a plain placeholder box labelled "Ad" once a
 * request was loaded; no ad content is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        int height = (int) ((adSize == null ? AdSize.BANNER : adSize).getHeight() * density);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
