/*
 * Maps the vehicle type layout's single id'd view, an AdView, into a public field and holds the
 * activity passed to setActivity. Construction fills the fields from mapBindings, tags the root,
 * and marks the binding dirty. Each rebind only clears the flags, since no view takes a bound
 * value. hasPendingBindings stays true until that rebind runs.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.VehicleTypeActivity;

/**
 * Binding for activity_vehicle_type: its views by id, and the activity whose onClick the layout's clicks call. Bit 0x1 means full invalidation.
 */
public class ActivityVehicleTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the adView id to slot 1. Slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adView, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    // variables
    @Nullable
    private VehicleTypeActivity mActivity;

    public ActivityVehicleTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and the AdView. If the view under adView is of another class, the
        // cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root has been taken from slot 0.
        this.rootLayout.setTag(null);
        this.adView = (com.google.android.gms.ads.AdView) bindings[1];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted. For any other id the method returns false and changes
        // nothing.
        boolean variableSet = true;
        if (com.teltavo.speedometer.BR.activity == variableId) {
            setActivity((VehicleTypeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the activity without setting a flag or scheduling a rebind, since no binding uses it.
     */
    public void setActivity(@Nullable VehicleTypeActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, a rebind just resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are registered (the super call passes 0), so field changes never mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
