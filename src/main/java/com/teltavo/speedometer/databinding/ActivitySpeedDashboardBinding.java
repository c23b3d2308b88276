/*
 * Maps the dashboard layout's seventeen id'd views into public fields and copies a SpeedUpdate's
 * texts into nine of them. setSpeedUpdate stores the update, sets its flag bit and asks for a
 * rebind. invalidateAll does the same with the full-invalidation bit. executeBindings later takes
 * and clears both bits under the lock, then writes the texts only if a bit was set and an update
 * is present. mDirtyFlags is the state the setters, hasPendingBindings and executeBindings share.
 * The activity is only stored.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.SpeedDashboardActivity;

/**
 * Binding for activity_speed_dashboard: its views by id, and the activity whose onClick the layout's clicks call. Bit 0x1 means full invalidation, 0x2 a new speed update.
 */
public class ActivitySpeedDashboardBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has nothing to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 17 of the bindings array. The root takes slot 0 and is not
     * listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_speed, 1);
        sViewsWithIds.put(R.id.tv_speed_unit, 2);
        sViewsWithIds.put(R.id.tv_speed_limit, 3);
        sViewsWithIds.put(R.id.tv_speed_limit_unit, 4);
        sViewsWithIds.put(R.id.tv_distance, 5);
        sViewsWithIds.put(R.id.tv_distance_unit, 6);
        sViewsWithIds.put(R.id.tv_avg_speed, 7);
        sViewsWithIds.put(R.id.tv_max_speed, 8);
        sViewsWithIds.put(R.id.tv_duration, 9);
        sViewsWithIds.put(R.id.tv_direction, 10);
        sViewsWithIds.put(R.id.iv_compass, 11);
        sViewsWithIds.put(R.id.over_speed_alert, 12);
        sViewsWithIds.put(R.id.btn_map_toggle, 13);
        sViewsWithIds.put(R.id.btn_hud_toggle, 14);
        sViewsWithIds.put(R.id.map_container, 15);
        sViewsWithIds.put(R.id.meter_pager, 16);
        sViewsWithIds.put(R.id.meter_indicator, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvSpeedUnit;
    @NonNull
    public final android.widget.TextView tvSpeedLimit;
    @NonNull
    public final android.widget.TextView tvSpeedLimitUnit;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvDistanceUnit;
    @NonNull
    public final android.widget.TextView tvAvgSpeed;
    @NonNull
    public final android.widget.TextView tvMaxSpeed;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvDirection;
    @NonNull
    public final android.widget.ImageView ivCompass;
    @NonNull
    public final android.widget.TextView overSpeedAlert;
    @NonNull
    public final android.widget.ToggleButton btnMapToggle;
    @NonNull
    public final android.widget.ToggleButton btnHudToggle;
    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @NonNull
    public final android.support.v4.view.ViewPager meterPager;
    @NonNull
    public final android.widget.TextView meterIndicator;
    // variables
    @Nullable
    private SpeedDashboardActivity mActivity;
    /**
     * Stays null until setSpeedUpdate is called. While it is null, a rebind writes no text.
     */
    @Nullable
    private com.teltavo.speedometer.events.SpeedUpdate mSpeedUpdate;

    public ActivitySpeedDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots: the root plus the 17 ids above. A view whose type differs from its cast below
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the root is taken from slot 0.
        this.rootLayout.setTag(null);
        this.tvSpeed = (android.widget.TextView) bindings[1];
        this.tvSpeedUnit = (android.widget.TextView) bindings[2];
        this.tvSpeedLimit = (android.widget.TextView) bindings[3];
        this.tvSpeedLimitUnit = (android.widget.TextView) bindings[4];
        this.tvDistance = (android.widget.TextView) bindings[5];
        this.tvDistanceUnit = (android.widget.TextView) bindings[6];
        this.tvAvgSpeed = (android.widget.TextView) bindings[7];
        this.tvMaxSpeed = (android.widget.TextView) bindings[8];
        this.tvDuration = (android.widget.TextView) bindings[9];
        this.tvDirection = (android.widget.TextView) bindings[10];
        this.ivCompass = (android.widget.ImageView) bindings[11];
        this.overSpeedAlert = (android.widget.TextView) bindings[12];
        this.btnMapToggle = (android.widget.ToggleButton) bindings[13];
        this.btnHudToggle = (android.widget.ToggleButton) bindings[14];
        this.mapContainer = (android.widget.FrameLayout) bindings[15];
        this.meterPager = (android.support.v4.view.ViewPager) bindings[16];
        this.meterIndicator = (android.widget.TextView) bindings[17];
        setRootTag(root);
        // Puts the flags at 0x1 so the first rebind runs. With no update set yet, that rebind
        // changes no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an unprocessed 0x2 bit is dropped. The 0x1 bit still
                // makes executeBindings write the update's texts.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds the lock so a flag set by another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Handles two ids, BR.activity and BR.speedUpdate. Any other id returns false and stores
        // nothing.
        boolean variableSet = true;
        if (com.teltavo.speedometer.BR.activity == variableId) {
            setActivity((SpeedDashboardActivity) variable);
        }
        else if (com.teltavo.speedometer.BR.speedUpdate == variableId) {
            setSpeedUpdate((com.teltavo.speedometer.events.SpeedUpdate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity without marking a flag or requesting a rebind, because no binding reads
     * it.
     */
    public void setActivity(@Nullable SpeedDashboardActivity activity) {
        this.mActivity = activity;
    }

    public void setSpeedUpdate(@Nullable com.teltavo.speedometer.events.SpeedUpdate speedUpdate) {
        // The reference is stored before the flag, so a rebind that sees the bit also sees this
        // update.
        this.mSpeedUpdate = speedUpdate;
        synchronized(this) {
            // ORs the bit in, so a pending full invalidation is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that speedUpdate changed. This is separate from the
        // rebind below.
        notifyPropertyChanged(com.teltavo.speedometer.BR.speedUpdate);
        // Schedules executeBindings rather than running it. Several updates before the next frame
        // are therefore written once, using the latest one.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them in one locked step. A setter that runs during the
        // writes below then sets its bit again and gets a fresh rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every text in this pass comes from the same update. A null update leaves
        // the texts as they were.
        com.teltavo.speedometer.events.SpeedUpdate speedUpdate = mSpeedUpdate;
        // The texts follow the update: bit 0x2, or a full rebind once an update was set.
        if ((dirtyFlags & 0x3L) != 0 && speedUpdate != null) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeed, speedUpdate.speed);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeedUnit, speedUpdate.speedUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeedLimit, speedUpdate.speedLimit);
            // The limit's unit shows speedUnit, the same unit as the current speed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpeedLimitUnit, speedUpdate.speedUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, speedUpdate.distance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceUnit, speedUpdate.distanceUnit);
            // Joins the value and unit with one space: avgSpeed 42 and speedUnit "km/h" show "42
            // km/h". tvMaxSpeed below is built the same way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvgSpeed, speedUpdate.avgSpeed + " " + speedUpdate.speedUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxSpeed, speedUpdate.maxSpeed + " " + speedUpdate.speedUnit);
            // Only these nine views receive text. The compass, toggles, map container, pager and
            // indicator are left to the activity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, speedUpdate.duration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The super call registers 0 observed fields, so the update's own field changes never trigger
     * a rebind. Only setSpeedUpdate does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
