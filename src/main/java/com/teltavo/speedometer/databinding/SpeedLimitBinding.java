/*
 * Holds the speed limit screen's root, its text-entry field, an ads text view and the ad
 * container, all found once in the constructor. It takes no variables and watches no fields. The
 * only rebind ever scheduled is the one invalidateAll asks for, and that pass just clears the
 * dirty word. hasPendingBindings reads that word: all ones at first, 1 after the constructor, 0
 * after executeBindings.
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
 * Binding for activity_speed_limit: its views by id. Bit 0x1 means full invalidation.
 */
public class SpeedLimitBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 come after the root's slot 0; iv_ads_btn fills the adsButton field.
        sViewsWithIds.put(R.id.limit_input, 1);
        sViewsWithIds.put(R.id.iv_ads_btn, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText limitInput;
    @NonNull
    public final android.widget.TextView adsButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    public SpeedLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.limitInput = (android.widget.EditText) bindings[1];
        this.adsButton = (android.widget.TextView) bindings[2];
        this.adContainer = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id, so data passed by variable id is rejected with false.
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
        return false;
    }
}
