/*
 * Binds the play-button screen's layout to a PlayBtnActivity and to the binding of an included
 * menu layout. The constructor takes each view from the mapped binding array, clears its tag, and
 * creates seven click stubs with source ids 1 to 7. A long bit mask records pending work:
 * setActivity sets 0x1 and invalidateAll sets 0x2. executeBindings later reads and clears that
 * mask under the object lock, passes the activity to the menu binding and attaches the listeners.
 * Each click goes through _internalCallbackOnClick, which calls the activity's onClick only when
 * an activity is set.
 */
package com.teltavo.speedometer.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.views.activities.PlayBtnActivity;

public class ActivityPlayBtnBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * The array has 12 slots. Slot 8, the navigation view, contains the menu_item_fragment
     * include, and that include's binding is stored in slot 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions go to slots 10 and 11, which is where the
     * constructor reads imageView and adView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(8, 
            new String[] {"menu_item_fragment"},
            new int[] {9},
            new int[] {com.teltavo.speedometer.R.layout.menu_item_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teltavo.speedometer.R.id.imageView, 10);
        sViewsWithIds.put(com.teltavo.speedometer.R.id.adView, 11);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.ImageView adsBtn;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerView;
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * The menu binding shares this binding's lifecycle owner, invalidation and pending-binding
     * state, and it receives the activity whenever bit 0x1 or 0x2 is dirty.
     */
    @Nullable
    private final com.teltavo.speedometer.databinding.MenuItemFragmentBinding mboundView8;
    @NonNull
    public final android.widget.ImageView menuBtn;
    @NonNull
    public final android.widget.TextView moreAppBtn;
    @NonNull
    public final android.support.design.widget.NavigationView navigationView;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.TextView policyBtn;
    @NonNull
    public final android.widget.TextView rateUsBtn;
    @NonNull
    public final android.widget.TextView shareBtn;
    // variables
    @Nullable
    private PlayBtnActivity mActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * The source id passed to each stub, not the number in the field name, selects the case in
     * _internalCallbackOnClick. For example, mCallback16 has id 5 and is set on policyBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Dirty flag value
    private long mDirtyFlags = -1;
    /**
     * The third argument, 0, means no observable fields are tracked; onFieldChange agrees with
     * this by always returning false.
     */
    public ActivityPlayBtnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 8 hold views with binding expressions, slot 9 holds the included binding, and
        // slots 10 and 11 hold views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[11];
        this.adsBtn = (android.widget.ImageView) bindings[6];
        // Each expression view's tag is cleared after it is read. The id-only views imageView and
        // adView are left as they are.
        this.adsBtn.setTag(null);
        this.drawerView = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[10];
        this.mboundView8 = (com.teltavo.speedometer.databinding.MenuItemFragmentBinding) bindings[9];
        setContainedBinding(this.mboundView8);
        this.menuBtn = (android.widget.ImageView) bindings[7];
        this.menuBtn.setTag(null);
        this.moreAppBtn = (android.widget.TextView) bindings[3];
        this.moreAppBtn.setTag(null);
        this.navigationView = (android.support.design.widget.NavigationView) bindings[8];
        this.navigationView.setTag(null);
        this.playBtn = (android.widget.ImageView) bindings[1];
        this.playBtn.setTag(null);
        this.policyBtn = (android.widget.TextView) bindings[5];
        this.policyBtn.setTag(null);
        this.rateUsBtn = (android.widget.TextView) bindings[2];
        this.rateUsBtn.setTag(null);
        this.shareBtn = (android.widget.TextView) bindings[4];
        this.shareBtn.setTag(null);
        // setRootTag stores this binding on the root view. The final invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 7);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask instead of ORing into it, so a pending 0x1 bit is dropped.
                // The activity is still passed on, because the 0x3 test in executeBindings also
                // matches 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included menu binding is invalidated as well, so its own views rebind on the next
        // pass.
        mboundView8.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the menu binding counts as pending here, even when this binding's own
        // mask is zero.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. Any other id returns false and changes nothing,
        // while a value of the wrong type fails with a ClassCastException.
        if (1 == variableId) {
            setActivity((PlayBtnActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable PlayBtnActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps any other pending bit, such as 0x2 from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first, and then a rebind is scheduled; the views do
        // not change within this call.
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
        // The owner is forwarded so the included binding follows the same lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock. A setter that runs during this pass
        // then sets a fresh bit for the next pass instead of having that bit erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayBtnActivity activity = mActivity;

        // A mask of 0x3 matches after setActivity (0x1) or after invalidateAll (0x2). A mask of 0
        // skips this step.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView8.setActivity(activity);
        }
        // Listeners are attached only on a full pass. They do not need to be attached again when
        // the activity changes, because the stubs read mActivity at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.adsBtn.setOnClickListener(mCallback17);
            this.menuBtn.setOnClickListener(mCallback18);
            this.moreAppBtn.setOnClickListener(mCallback14);
            this.playBtn.setOnClickListener(mCallback12);
            this.policyBtn.setOnClickListener(mCallback16);
            this.rateUsBtn.setOnClickListener(mCallback13);
            this.shareBtn.setOnClickListener(mCallback15);
        }
        // The menu binding's pending work runs right after this binding's own updates.
        executeBindingsOn(mboundView8);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is read at click time, so a later setActivity redirects clicks, and a null
        // activity makes clicks do nothing.
        PlayBtnActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // All seven cases behave the same way. The clicked view is passed to onClick, and that
        // view, not the source id, tells the activity which button was pressed.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityPlayBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns this
        // binding type.
        return (ActivityPlayBtnBinding)DataBindingUtil.inflate(inflater, com.teltavo.speedometer.R.layout.activity_play_btn, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPlayBtnBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayBtnBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(com.teltavo.speedometer.R.layout.activity_play_btn, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPlayBtnBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlayBtnBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws a RuntimeException whose message shows the actual tag.
        if (!"layout/activity_play_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayBtnBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
