/*
 * Binds a history_item_layout row: the root, an inner clickable ConstraintLayout, a text label and
 * an icon are mapped into fields, and a PlayBtnActivity receives clicks on the inner layout.
 * setActivity stores the activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. On bit 0x2, executeBindings attaches one click callback to the inner layout. That
 * callback looks up the current activity only when a click arrives, so swapping the activity later
 * needs no reattachment.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.PlayBtnActivity;

public class HistoryItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final ImageView aboutIcon;
    @NonNull
    public final ConstraintLayout historyLayout;
    @NonNull
    public final TextView histoyText;
    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full invalidation. The field starts
     * at -1 so a rebind is pending before the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private PlayBtnActivity mActivity;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * A single listener with source id 1 is built once in the constructor, and each click on the
     * inner layout is routed through it to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback46;

    public HistoryItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root at 0, the inner layout at 1 (which is not listed in
        // sViewsWithIds), and the text and icon at 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutIcon = (ImageView) bindings[3];
        this.historyLayout = (ConstraintLayout) bindings[1];
        // The inner layout's tag is cleared once it has been mapped, in the same way as the root's
        // tag below.
        this.historyLayout.setTag(null);
        this.histoyText = (TextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.histoy_text, 2);
        sViewsWithIds.put(R.id.about_icon, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, so the next pass reattaches the click listener.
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
        if (1 == variableId) {
            setActivity((PlayBtnActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PlayBtnActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Only bit 0x1 is set here, so the next pass leaves the listener alone; the new
            // activity still takes effect because the callback reads mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PlayBtnActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so a setActivity that lands
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayBtnActivity activity = mActivity;
        // Only a full invalidation attaches the listener. After setActivity alone the flags are
        // 0x1, 0x1 & 0x2 is 0, and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.historyLayout.setOnClickListener(mCallback46);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PlayBtnActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The null check and the call below both use the one local read, so they see the same
        // activity even if setActivity runs in between.
        activityJavaLangObjectNull = (activity) != (null);
        // When no activity is set the click is dropped. Otherwise it is forwarded with the clicked
        // view, so the activity receives the inner layout as the source.
        if (activityJavaLangObjectNull) {




            activity.onClick(callbackArg_0);
        }
    }
    @NonNull
    public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil with the
        // history_item_layout resource.
        return DataBindingUtil.<HistoryItemLayoutBinding>inflate(inflater, R.layout.history_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.history_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static HistoryItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, throwing a RuntimeException that
        // includes the tag that was found.
        if (!"layout/history_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryItemLayoutBinding(bindingComponent, view);
    }
}
