/*
 * Gives typed access to the meter type screen, all under a linear root. For each of the analog,
 * digital and map choices it holds an icon and a label, plus the remove-ads text view and the ad
 * container. The meter type activity is its one variable; setVariable with the activity id, or
 * setActivity, stores it and does nothing else. The flag word begins with all bits set and drops
 * to 1 when the constructor calls invalidateAll, which also schedules executeBindings. It returns
 * to 0 when that runs, so hasPendingBindings is true only in between.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.MeterTypeActivity;

/**
 * Binding for activity_meter_type: its views by id, and the activity whose onClick the layout's clicks call. Bit 0x1 means full invalidation.
 */
public class MeterTypeActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eight ids take slots 1 through 8 in this order, and the constructor reads them back by
        // the same numbers. Adding a view means extending both this table and the array size.
        sViewsWithIds.put(R.id.analog_icon, 1);
        sViewsWithIds.put(R.id.analog_label, 2);
        sViewsWithIds.put(R.id.digital_icon, 3);
        sViewsWithIds.put(R.id.digital_label, 4);
        sViewsWithIds.put(R.id.map_icon, 5);
        sViewsWithIds.put(R.id.map_label, 6);
        // iv_ads_btn lands in slot 7 and becomes the removeAdsButton field.
        sViewsWithIds.put(R.id.iv_ads_btn, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView analogIcon;
    @NonNull
    public final android.widget.TextView analogLabel;
    @NonNull
    public final android.widget.ImageView digitalIcon;
    @NonNull
    public final android.widget.TextView digitalLabel;
    @NonNull
    public final android.widget.ImageView mapIcon;
    @NonNull
    public final android.widget.TextView mapLabel;
    @NonNull
    public final android.widget.TextView removeAdsButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    // variables
    @Nullable
    private MeterTypeActivity mActivity;

    public MeterTypeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the tree has been mapped.
        this.rootLayout.setTag(null);
        this.analogIcon = (android.widget.ImageView) bindings[1];
        this.analogLabel = (android.widget.TextView) bindings[2];
        this.digitalIcon = (android.widget.ImageView) bindings[3];
        this.digitalLabel = (android.widget.TextView) bindings[4];
        this.mapIcon = (android.widget.ImageView) bindings[5];
        this.mapLabel = (android.widget.TextView) bindings[6];
        this.removeAdsButton = (android.widget.TextView) bindings[7];
        this.adContainer = (android.widget.FrameLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is kept, meaning everything needs refreshing; requestRebind then
                // posts the pass that will clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.teltavo.speedometer.BR.activity == variableId) {
            // Casting to the meter type activity throws ClassCastException for another type; any
            // other id returns false.
            setActivity((MeterTypeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable MeterTypeActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views here, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
