package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.teltavo.speedometer.databinding.HistoryViewholderBinding;
import com.teltavo.speedometer.model.HistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.databinding.DataBindingUtil;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void givenBindingMapsTaggedAndIdViewsAndShowsItsModel() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        HistoryViewholderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.history_viewholder, parent, false);

        binding.setHistoryVariable(new HistoryModel("track_1", "40km/h", "2.50km", "70km/h", "May 1, 2026"));
        binding.executePendingBindings();

        assertEquals("track_1", binding.trackingName.getText().toString());
        assertEquals("70km/h", binding.maxSpeed.getText().toString());
        assertEquals("2.50km", binding.distance.getText().toString());
        assertEquals("May 1, 2026", binding.trackingDate.getText().toString());
        assertEquals("40km/h", binding.avgSpeed.getText().toString());
        assertSame(binding.getRoot().findViewById(R.id.max_speed_title), binding.maxSpeedTitle);
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
