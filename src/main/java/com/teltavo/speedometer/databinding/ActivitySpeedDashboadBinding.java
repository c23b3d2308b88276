/*
 * Declares the typed view references and variable holders for the speed dashboard layout, plus
 * static factories that inflate or bind that layout. A subclass fills the view fields once through
 * the constructor and implements the two abstract setters. The getters return whatever those
 * setters stored in mActivity and mViewModel. Each factory finishes in the data binding library,
 * which works from the layout id R.layout.activity_speed_dashboad.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.model.SpeedDashboardViewModel;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;

public abstract class ActivitySpeedDashboadBinding extends ViewDataBinding {

    @NonNull
    public final View avgSpeedLine;
    @NonNull
    public final TextView avgSpeedTitle;
    @NonNull
    public final TextView avgSpeedView;
    /**
     * backBtn, layoutOne and mainContainer are the only view fields marked nullable; the subclass
     * decides what each one receives.
     */
    @Nullable
    public final TextView backBtn;
    @NonNull
    public final Chronometer chronometer;
    @NonNull
    public final View distanceLine;
    @NonNull
    public final TextView distanceTitle;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final ImageView hudBtn;
    @NonNull
    public final Button kmphBtn;
    /**
     * The implementing subclass in this package passes null here.
     */
    @Nullable
    public final ConstraintLayout layoutOne;
    @Nullable
    public final ConstraintLayout mainContainer;
    @NonNull
    public final View maxSpeedLine;
    @NonNull
    public final TextView maxSpeedTitle;
    @NonNull
    public final TextView maxSpeedView;
    @NonNull
    public final Button mphBtn;
    @NonNull
    public final Button saveTrackBtn;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Assigned by the subclass setters, which is why the fields are protected.
     */
    protected SpeedDashboardActivity mActivity;
    protected SpeedDashboardViewModel mViewModel;

    /**
     * Arguments arrive in the same order as the fields they fill. localFieldCount is forwarded to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivitySpeedDashboadBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root_, int localFieldCount
        , View avgSpeedLine
        , TextView avgSpeedTitle
        , TextView avgSpeedView
        , TextView backBtn
        , Chronometer chronometer
        , View distanceLine
        , TextView distanceTitle
        , TextView distanceView
        , ImageView hudBtn
        , Button kmphBtn
        , ConstraintLayout layoutOne
        , ConstraintLayout mainContainer
        , View maxSpeedLine
        , TextView maxSpeedTitle
        , TextView maxSpeedView
        , Button mphBtn
        , Button saveTrackBtn
        , TextView title
        , ViewPager viewPager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.avgSpeedLine = avgSpeedLine;
        this.avgSpeedTitle = avgSpeedTitle;
        this.avgSpeedView = avgSpeedView;
        this.backBtn = backBtn;
        this.chronometer = chronometer;
        this.distanceLine = distanceLine;
        this.distanceTitle = distanceTitle;
        this.distanceView = distanceView;
        this.hudBtn = hudBtn;
        this.kmphBtn = kmphBtn;
        this.layoutOne = layoutOne;
        this.mainContainer = mainContainer;
        this.maxSpeedLine = maxSpeedLine;
        this.maxSpeedTitle = maxSpeedTitle;
        this.maxSpeedView = maxSpeedView;
        this.mphBtn = mphBtn;
        this.saveTrackBtn = saveTrackBtn;
        this.title = title;
        this.viewPager = viewPager;
    }

    /**
     * The implementation stores the activity in mActivity, marks it dirty and requests a rebind.
     */
    public abstract void setActivity(@Nullable SpeedDashboardActivity activity);

    @Nullable
    public SpeedDashboardActivity getActivity() {
        return mActivity;
    }

    public abstract void setViewModel(@Nullable SpeedDashboardViewModel viewModel);

    @Nullable
    public SpeedDashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySpeedDashboadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeedDashboadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeedDashboadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeedDashboadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for its root, and the
        // cast narrows it to this type.
        return (ActivitySpeedDashboadBinding)DataBindingUtil.<ActivitySpeedDashboadBinding>inflate(inflater, R.layout.activity_speed_dashboad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySpeedDashboadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and no attach, so the root comes back detached.
        return (ActivitySpeedDashboadBinding)DataBindingUtil.<ActivitySpeedDashboadBinding>inflate(inflater, R.layout.activity_speed_dashboad, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySpeedDashboadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the view and layout id to the library's bind lookup, which constructs the
        // implementing binding for this layout.
        return (ActivitySpeedDashboadBinding)bind(bindingComponent, view, R.layout.activity_speed_dashboad);
    }
}
