package com.teltavo.speedometer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.events.HudToggleEvent;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One meter page of the dashboard: "Digital" shows the speed as text, "Analog" on the gauge.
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
        gauge.setMaxSpeed(220);
        boolean analog = "Analog".equals(getArguments().getString("type"));
        speedText.setVisibility(analog ? View.GONE : View.VISIBLE);
        gauge.setVisibility(analog ? View.VISIBLE : View.GONE);
        ViewModelProviders.of(getActivity()).get(TripViewModel.class).getSpeedUpdate().observe(this, update -> {
            speedText.setText(update.speed);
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
        speedText.setScaleX(event.showHUD ? -1 : 1);
        gauge.setScaleX(event.showHUD ? -1 : 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverSpeed(Boolean overSpeed) {
        speedText.setTextColor(getResources().getColor(overSpeed ? R.color.red : R.color.whiteColor));
    }
}
