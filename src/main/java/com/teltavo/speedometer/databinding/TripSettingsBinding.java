/*
 * Gives typed access to the trip settings screen, all under a linear root: its ad container, its
 * banner container, and a remove-ads row made of a layout, a text and an icon. It takes no
 * variables and observes no fields. The only binding pass is the one its constructor requests
 * through invalidateAll, and that pass only resets the dirty word, which hasPendingBindings checks
 * for any set bit.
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
 * Binding for activity_trip_setting: its views by id. Bit 0x1 means full invalidation.
 */
public class TripSettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are array slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.banner_container, 2);
        sViewsWithIds.put(R.id.remove_ads_layout, 3);
        sViewsWithIds.put(R.id.remove_ads_text, 4);
        sViewsWithIds.put(R.id.remove_ads_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.FrameLayout bannerContainer;
    @NonNull
    public final android.widget.LinearLayout removeAdsLayout;
    @NonNull
    public final android.widget.TextView removeAdsText;
    @NonNull
    public final android.widget.ImageView removeAdsIcon;

    public TripSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adContainer = (android.widget.FrameLayout) bindings[1];
        this.bannerContainer = (android.widget.FrameLayout) bindings[2];
        // The remove-ads row is itself a linear layout, separate from the root in slot 0.
        this.removeAdsLayout = (android.widget.LinearLayout) bindings[3];
        this.removeAdsText = (android.widget.TextView) bindings[4];
        this.removeAdsIcon = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, leaving just bit 1 set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only marks the binding clean.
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
