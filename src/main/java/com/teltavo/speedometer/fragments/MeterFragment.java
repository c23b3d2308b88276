/*
 * Builds one meter page from its "type" argument. The Analog page shows the 0 to 220 gauge and
 * hides the text; any other type shows the text over a static dial image. The dial drawable comes
 * from the stored "speedMeterShow" choice. Each SpeedUpdate from the activity-shared TripViewModel
 * is written to both views, hidden or not. While started, the page listens on EventBus for HUD
 * mirroring and for an over-speed Boolean that turns the text red.
 */
package com.teltavo.speedometer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.events.HudToggleEvent;
import com.teltavo.speedometer.managers.AppPreferences;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One meter page of the dashboard: "Digital" shows the speed as text over its dial, "Analog" on
 * the gauge with its dial.
 */
public class MeterFragment extends Fragment {

    public TextView speedText;
    public ImageSpeedometer gauge;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_meter, container, false);
        speedText = root.findViewById(R.id.tv_meter_speed);
        gauge = root.findViewById(R.id.meter_gauge);
        // 220 is the gauge's top value in whatever unit the trip uses.
        gauge.setMaxSpeed(220);
        // getArguments() must be set; a missing or null "type" gives the digital page, because
        // equals on the constant returns false for null.
        boolean analog = "Analog".equals(getArguments().getString("type"));
        speedText.setVisibility(analog ? View.GONE : View.VISIBLE);
        gauge.setVisibility(analog ? View.VISIBLE : View.GONE);
        // "speedMeterShow" is the dial picked on DialTypeActivity (1 to 3); any other value shows
        // the first.
        int pick = AppPreferences.getInstance().preferences.getInt("speedMeterShow", 1);
        int[] dials = analog ? new int[]{R.drawable.dial_analog_1, R.drawable.dial_analog_2, R.drawable.dial_analog_3}
                : new int[]{R.drawable.dial_digital_1, R.drawable.dial_digital_2, R.drawable.dial_digital_3};
        // Example: a stored 2 picks index 1, the second dial, while 0 or 7 fall back to index 0.
        int dial = dials[pick >= 1 && pick <= 3 ? pick - 1 : 0];
        // The analog gauge needs a Bitmap for its face; the digital page sets the drawable on a
        // plain ImageView.
        if (analog) {
            gauge.setImageSpeedometer(BitmapFactory.decodeResource(getResources(), dial));
        } else {
            ((ImageView) root.findViewById(R.id.iv_meter_dial)).setImageResource(dial);
        }
        ViewModelProviders.of(getActivity()).get(TripViewModel.class).getSpeedUpdate().observe(this, update -> {
            speedText.setText(update.speed);
            // update.speed is formatted with no decimals, so it parses as a whole number. Both
            // views are updated even though one of them is hidden.
            gauge.speedTo(Integer.parseInt(update.speed));
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHudToggle(HudToggleEvent event) {
        // Both views are flipped so that whichever one is visible is mirrored.
        speedText.setScaleX(event.showHUD ? -1 : 1);
        gauge.setScaleX(event.showHUD ? -1 : 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverSpeed(Boolean overSpeed) {
        // The text turns red while over the limit and returns to white otherwise.
        speedText.setTextColor(getResources().getColor(overSpeed ? R.color.red : R.color.whiteColor));
    }
}
