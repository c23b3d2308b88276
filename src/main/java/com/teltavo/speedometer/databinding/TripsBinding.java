/*
 * Holds the trips screen's root, its recycler list, the empty-state text, the sort button and the
 * ad container, all found once by mapping the tree in the constructor. Nothing here fills the list
 * or toggles the empty view; the binding only tracks whether a rebind is due. That state is one
 * long: all bits set at first, 1 after the constructor's invalidateAll, which also requests the
 * rebind, and 0 once executeBindings has run.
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
 * Binding for activity_trips: its views by id. Bit 0x1 means full invalidation.
 */
public class TripsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the root in slot 0 and are read back in the same order below.
        sViewsWithIds.put(R.id.trip_list, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.sort_button, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView tripList;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.Button sortButton;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    public TripsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // trip_list is cast to the support RecyclerView, so the layout must use that class or the
        // cast throws.
        this.tripList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.emptyView = (android.widget.TextView) bindings[2];
        this.sortButton = (android.widget.Button) bindings[3];
        this.adContainer = (android.widget.FrameLayout) bindings[4];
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
        // Every variable id is refused.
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
