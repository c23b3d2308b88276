/*
 * Binds the menu_item_fragment layout, which nests a menu_item_layout and a history_item_layout as
 * child bindings beside two ad images and an included view. One PlayBtnActivity drives the whole
 * tree: setActivity sets bit 0x4, and the next executeBindings gives the same activity to both
 * children before running their binding passes. Clicks on either ad image go through numbered
 * callbacks to activity.onClick. invalidateAll, hasPendingBindings and setLifecycleOwner act on
 * this binding and then on both children, so the three are refreshed, queried and scoped together.
 */
package com.teltavo.speedometer.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.PlayBtnActivity;

public class MenuItemFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final ImageView adTwoImage;
    /**
     * This child binding wraps the included history_item_layout and is registered as local field
     * 1, so its change notifications arrive through onFieldChange.
     */
    @Nullable
    public final HistoryItemLayoutBinding historyLayout;
    @Nullable
    public final View include;
    @Nullable
    public final MenuItemLayoutBinding menuLayout;
    /**
     * The bits are 0x1 for a menu child change, 0x2 for a history child change, 0x4 for an
     * activity change and 0x8 for a full invalidation. Starting at -1 leaves everything pending.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private PlayBtnActivity mActivity;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The two callbacks carry source ids 2 and 1. mCallback36 (id 1) is attached to adImage and
     * mCallback37 (id 2) to adTwoImage.
     */
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback36;

    public MenuItemFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 2 reserves local field ids 0 and 1, which onFieldChange uses for the menu
        // child and the history child.
        super(bindingComponent, root, 2);
        // There are six slots: the root at 0, the ad images at 1 and 2 (which are not listed in
        // sViewsWithIds), the include view at 3 found by id, and the child bindings at 4 and 5
        // taken from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adImage = (ImageView) bindings[1];
        this.adImage.setTag(null);
        this.adTwoImage = (ImageView) bindings[2];
        this.adTwoImage.setTag(null);
        this.historyLayout = (HistoryItemLayoutBinding) bindings[5];
        // Registers the history child with this binding; the same step follows for the menu child
        // below.
        setContainedBinding(this.historyLayout);
        this.include = (View) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuLayout = (MenuItemLayoutBinding) bindings[4];
        setContainedBinding(this.menuLayout);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under the root at index 0. The layout names, slots 4 and 5,
        // and the layout resources line up position by position, and reordering one array without
        // the others would swap the children.
        sIncludes.setIncludes(0, new String[]{"menu_item_layout", "history_item_layout"}, new int[]{4, 5}, new int[]{R.layout.menu_item_layout, R.layout.history_item_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8, which on the next pass attaches both listeners and,
            // through the 0xc mask, pushes the activity again; each child is then invalidated as
            // well.
            mDirtyFlags = 0x8L;
        }
        menuLayout.invalidateAll();
        historyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole tree, even when this
        // binding's own flags are zero.
        if (menuLayout.hasPendingBindings()) {
            return true;
        }
        if (historyLayout.hasPendingBindings()) {
            return true;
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
            // Bit 0x4 alone makes the next pass push the activity to both children while leaving
            // the ad listeners as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PlayBtnActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner, so all three bindings follow one lifecycle.
        menuLayout.setLifecycleOwner(lifecycleOwner);
        historyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The case numbers are the local field ids reserved in the constructor: 0 is the
                // menu child and 1 is the history child.
                return onChangeMenuLayout((MenuItemLayoutBinding) object, fieldId);
            case 1:
                return onChangeHistoryLayout((HistoryItemLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuLayout(MenuItemLayoutBinding MenuLayout, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true to report the change; any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHistoryLayout(HistoryItemLayoutBinding HistoryLayout, int fieldId) {
        // Mirrors the menu child handler, but records the change in bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayBtnActivity activity = mActivity;
        // The listeners are attached only on a full invalidation. They read mActivity at click
        // time, so an activity change needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.adImage.setOnClickListener(mCallback36);
            this.adTwoImage.setOnClickListener(mCallback37);
        }
        // 0xc is 0x4 | 0x8, so the activity reaches both children after either setActivity or
        // invalidateAll. Flags of 0x4 pass this test but fail the 0x8 test above.
        if ((dirtyFlags & 0xcL) != 0) {
            historyLayout.setActivity(activity);
            menuLayout.setActivity(activity);
        }
        // The children run after their activity has been set above, so they bind with the current
        // value, and they run on every pass whatever this binding's flags are.
        executeBindingsOn(menuLayout);
        executeBindingsOn(historyLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 2 is adTwoImage and id 1 is adImage. Both forward the clicked view, so the
        // activity tells the two images apart by the view it receives.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PlayBtnActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // The null check and the call below both use the one local read, so they see the
                // same activity; when none is set, a click on adTwoImage is dropped.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PlayBtnActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // adImage follows the same route: with no activity set the click is dropped,
                // otherwise it is forwarded with the view.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static MenuItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil with the
        // menu_item_fragment resource.
        return DataBindingUtil.<MenuItemFragmentBinding>inflate(inflater, R.layout.menu_item_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MenuItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.menu_item_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static MenuItemFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for menu_item_fragment, throwing a RuntimeException that
        // carries the tag it found.
        if (!"layout/menu_item_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MenuItemFragmentBinding(bindingComponent, view);
    }
}
