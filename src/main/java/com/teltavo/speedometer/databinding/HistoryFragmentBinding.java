/*
 * Binds the history_fragment layout to typed fields for its root ConstraintLayout, toolbar,
 * nottext label, history RecyclerView and AdView, and the static inflate and bind helpers are how
 * an instance is obtained. One dirty-flag word records pending work. invalidateAll sets it and
 * requests a rebind, and executeBindings later clears it; on a full invalidation it also leaves
 * the root with no click listener. The HistoryActivity variable is only stored and read back, and
 * no view reads it.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.HistoryActivity;

public class HistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView nottext;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Pending-work bits. The field starts at -1 so every bit is on and hasPendingBindings reports
     * true until the first executeBindings. Bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private HistoryActivity mActivity;
    @NonNull
    private final ConstraintLayout mboundView0;

    public HistoryFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 5 covers the root at index 0 plus the four views found by id, and
        // the indices match the values put in sViewsWithIds below; for example, the AdView sits at
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.historyList = (RecyclerView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then records this
        // binding against the root view.
        this.mboundView0.setTag(null);
        this.nottext = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nottext, 2);
        sViewsWithIds.put(R.id.history_list, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags rather than ORing into them, so only the
            // full-invalidation bit stays set; requestRebind then schedules executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable, and any other id is reported as not handled by returning
        // false.
        if (1 == variableId) {
            setActivity((HistoryActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads the value.
     */
    public void setActivity(@Nullable HistoryActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public HistoryActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits set while this pass runs survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation touches the views, and it sets the root's click listener to
        // null.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setOnClickListener(null);
        }
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil with this layout resource
        // and the supplied component.
        return DataBindingUtil.<HistoryFragmentBinding>inflate(inflater, R.layout.history_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached from any parent and then checked and
        // wrapped by bind.
        return bind(inflater.inflate(R.layout.history_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static HistoryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, such as one tagged
        // layout/history_item_layout_0, throws a RuntimeException that reports the tag it found.
        if (!"layout/history_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryFragmentBinding(bindingComponent, view);
    }
}
