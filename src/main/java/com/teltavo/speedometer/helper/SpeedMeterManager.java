/*
 * Styles pairs of Buttons by either highlighting one with textColor and a glow while resetting the
 * other to plain white, or by resetting both. All colours are read from AppConstant.CONTEXT
 * resources.
 */
package com.teltavo.speedometer.helper;

import android.widget.Button;

import com.teltavo.speedometer.R;

public class SpeedMeterManager {

    public static SpeedMeterManager speedMeterManager;

    public static SpeedMeterManager getInstance() {
        if (speedMeterManager == null) {
            speedMeterManager = new SpeedMeterManager();
        }
        return speedMeterManager;
    }

    /**
     * Clears the highlight from both buttons: a shadow radius of 0 removes the shadow layer, and
     * the text turns white.
     */
    public void setKnotBtnValue(Button button1, Button button2) {

        button2.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
        button1.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
        button2.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
        button1.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));

    }

    /**
     * Highlights the second argument, btn1, with a 15-pixel glow and resets button2. The parameter
     * order is the reverse of setKmphBtnValue, where the first argument is the one highlighted.
     */
    public void setMphBtnValue(Button button2, Button btn1) {
        btn1.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.textColor));
        btn1.setShadowLayer(15, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.glowColor));
        button2.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
        button2.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
    }

    public void setKmphBtnValue(Button btn1, Button button2) {
        btn1.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.textColor));
        btn1.setShadowLayer(15, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.glowColor));
        button2.setShadowLayer(0, 0, 0, AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
        button2.setTextColor(AppConstant.CONTEXT.getResources().getColor(R.color.whiteColor));
    }
}
