/*
 * Displays one title screen built from an int "imagePath" argument: onCreateView inflates the
 * layout, logs the screen to analytics and binds a TitleModel made from that value.
 */
package com.teltavo.speedometer.views.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.databinding.FragmentTitleBinding;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;
import com.teltavo.speedometer.model.TitleModel;

public class TitleFragment extends Fragment {

    FragmentTitleBinding binding;
    int imagePath;
    TitleModel titleModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_title, container, false);
        View root = binding.getRoot();
        Bundle args = getArguments();

        System.gc();

        GoogleAnalyticsLogs.getInstance().logEvent(getContext(), 6, getClass().getSimpleName());
        // Arguments must be set before the fragment is shown, or args is null and this call
        // throws; a missing key gives 0.
        imagePath = args.getInt("imagePath");
        titleModel = new TitleModel(imagePath);
        binding.setData(titleModel);

        return root;
    }
}
