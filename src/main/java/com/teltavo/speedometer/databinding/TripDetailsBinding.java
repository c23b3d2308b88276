/*
 * Maps the trip details screen into eight text views under a linear root: date, start and end
 * time, distance, average and maximum speed, duration and notes. Nothing here writes their text;
 * the fields are public for use from outside. A single long tracks whether a rebind is pending. It
 * is all ones until the constructor's invalidateAll sets it to 1 and schedules executeBindings,
 * which sets it to 0.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.R;

/**
 * Binding for activity_trip_details: its views by id. Bit 0x1 means full invalidation.
 */
public class TripDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 in this order; the constructor's casts read the same numbers, so reordering
        // one place but not the other would put the wrong view in a field.
        sViewsWithIds.put(R.id.date_view, 1);
        sViewsWithIds.put(R.id.start_time_view, 2);
        sViewsWithIds.put(R.id.end_time_view, 3);
        sViewsWithIds.put(R.id.distance_view, 4);
        sViewsWithIds.put(R.id.average_speed_view, 5);
        sViewsWithIds.put(R.id.max_speed_view, 6);
        sViewsWithIds.put(R.id.duration_view, 7);
        sViewsWithIds.put(R.id.notes_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView startTimeView;
    @NonNull
    public final android.widget.TextView endTimeView;
    @NonNull
    public final android.widget.TextView distanceView;
    @NonNull
    public final android.widget.TextView averageSpeedView;
    @NonNull
    public final android.widget.TextView maxSpeedView;
    @NonNull
    public final android.widget.TextView durationView;
    @NonNull
    public final android.widget.TextView notesView;

    public TripDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus eight ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag below records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.dateView = (android.widget.TextView) bindings[1];
        this.startTimeView = (android.widget.TextView) bindings[2];
        this.endTimeView = (android.widget.TextView) bindings[3];
        this.distanceView = (android.widget.TextView) bindings[4];
        this.averageSpeedView = (android.widget.TextView) bindings[5];
        this.maxSpeedView = (android.widget.TextView) bindings[6];
        this.durationView = (android.widget.TextView) bindings[7];
        this.notesView = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than combining bits discards the start value, leaving just the
                // full-refresh bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, from the start value or from invalidateAll, reports work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }
}
