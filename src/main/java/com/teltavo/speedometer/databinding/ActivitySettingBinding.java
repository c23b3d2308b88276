/*
 * Binds the settings screen layout to a SettingActivity and a SettingModel. The constructor maps
 * the inflated view tree into a fixed array and keeps typed view references. It also creates eight
 * click callbacks, and each one forwards the clicked view to the activity's onClick. setActivity
 * records its change as a bit in mDirtyFlags and requests a rebind; executeBindings later reads
 * and clears those bits to attach the click listeners and the navigation-drawer listener. setData
 * skips the flags and writes the model title straight into the title view.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.model.SettingModel;
import com.teltavo.speedometer.views.activities.SettingActivity;

public class ActivitySettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding tag are found by id and stored at the given array
        // slots. Slots 10 to 12 follow the tagged views at 0 to 9, which gives the size 13 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
        sViewsWithIds.put(R.id.fragment_container, 12);
    }

    // views
    @NonNull
    public final android.widget.ImageView drawerBtn;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerView;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.Button kmphBtn;
    @NonNull
    public final android.widget.Button knotBtn;
    @NonNull
    public final android.widget.Button mapTrackingBtn;
    @NonNull
    public final android.widget.Button mphBtn;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final android.widget.Button notificationBtn;
    @NonNull
    public final android.widget.Button saveTrackBtn;
    @NonNull
    public final android.widget.Button speedLimitBtn;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Each callback carries the source id later passed to _internalCallbackOnClick, and the field
     * number does not equal that id. For example, mCallback38 carries 1 and is set on drawerBtn.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Cached navigation listener, created on first use in executeBindings and reused afterwards,
     * with only its target activity swapped.
     */
    private OnNavigationItemSelectedListenerImpl mActivityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener;
    // data
    @Nullable
    private SettingActivity mActivity;
    @Nullable
    private SettingModel mData;

    /**
     * Bit 0x1 marks the activity as changed and 0x4 marks a full rebind. The starting value -1 has
     * every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;


    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // Returns an array of 13 slots holding the root and each tagged or id-mapped view, indexed
        // as the lines below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);


        // initialize components

        this.drawerBtn = (android.widget.ImageView) bindings[1];
        // Each tagged view has its binding tag cleared once captured. Views found only by id
        // (fragmentContainer, title, viewPager) are skipped, since they had no such tag.
        this.drawerBtn.setTag(null);
        this.drawerView = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.drawerView.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[12];
        this.kmphBtn = (android.widget.Button) bindings[2];
        this.kmphBtn.setTag(null);
        this.knotBtn = (android.widget.Button) bindings[4];
        this.knotBtn.setTag(null);
        this.mapTrackingBtn = (android.widget.Button) bindings[7];
        this.mapTrackingBtn.setTag(null);
        this.mphBtn = (android.widget.Button) bindings[3];
        this.mphBtn.setTag(null);
        this.navigationView = (NavigationView) bindings[9];
        this.navigationView.setTag(null);
        this.notificationBtn = (android.widget.Button) bindings[5];
        this.notificationBtn.setTag(null);
        this.saveTrackBtn = (android.widget.Button) bindings[8];
        this.saveTrackBtn.setTag(null);
        this.speedLimitBtn = (android.widget.Button) bindings[6];
        this.speedLimitBtn.setTag(null);
        this.title = (android.widget.TextView) bindings[10];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[11];


        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids run from 1 to 8. executeBindings decides which view gets which callback, so
        // changing an id here needs the matching change there.
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Sets the flags to 4 so the first executeBindings attaches every click listener and the
        // navigation listener.
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component fall back to the library's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates and wraps the root
        // through bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the root can be attached to the given parent.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws before any
        // view is read.
        if (!"layout/activity_setting_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, root);
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are replaced by the full-rebind
            // bit 0x4. That loses nothing, because executeBindings tests 0x5 and 0x4 alone also
            // passes it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false instead of throwing, so callers can test whether this
        // layout accepts a variable.
        if (1 == variableId) {
            setActivity((SettingActivity) variable);
        } else if (2 == variableId) {
            setData((SettingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SettingActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Marks only bit 0x1, so the next pass refreshes the navigation listener but does not
            // reattach the click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable maps to the activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingActivity getActivity() {
        return mActivity;
    }

    public void setData(@Nullable SettingModel data) {
        // Unlike setActivity, this sets no dirty bit and requests no rebind. The title is written
        // immediately, and a null model leaves the current title text unchanged.
        this.mData = data;
        // The title view shows the chosen page's title.
        if (data != null) {
            this.title.setText(data.getTitle());
        }
    }

    @Nullable
    public SettingModel getData() {
        return mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during binding re-marks
            // its bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnNavigationItemSelectedListenerImpl activityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener = null;
        // activity
        SettingActivity activity = mActivity;
        // 0x5 matches either an activity change (0x1) or a full rebind (0x4). For example, flags
        // 0x1 give 0x1 & 0x5 = 1, so this branch runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity the local stays null, and the later step installs a null
                // navigation listener.
                if (activity != null) {
                    // read activity.onNavigationItemSelected(item)
                    activityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener = (((mActivityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener == null) ? (mActivityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener = new OnNavigationItemSelectedListenerImpl()) : mActivityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener).setValue(activity));
                }
        }
        // Click listeners are attached only on a full rebind. They read mActivity at click time,
        // so a later setActivity needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.drawerBtn.setOnClickListener(mCallback38);
            this.kmphBtn.setOnClickListener(mCallback39);
            this.knotBtn.setOnClickListener(mCallback41);
            this.mapTrackingBtn.setOnClickListener(mCallback44);
            this.mphBtn.setOnClickListener(mCallback40);
            this.notificationBtn.setOnClickListener(mCallback42);
            this.saveTrackBtn.setOnClickListener(mCallback45);
            this.speedLimitBtn.setOnClickListener(mCallback43);
        }
        // Uses the same test as the step above, so the listener prepared there is installed in the
        // same pass, replacing any previous one.
        if ((dirtyFlags & 0x5L) != 0) {

            this.navigationView.setNavigationItemSelectedListener(activityOnNavigationItemSelectedAndroidSupportDesignWidgetNavigationViewOnNavigationItemSelectedListener);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id from 1 to 8 takes the same path, and the activity tells the buttons
        // apart by the view it receives. For example, a tap on knotBtn (id 4) reaches
        // activity.onClick with knotBtn.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                // localize variables for thread safety
                // activity
                SettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // The activity is read at click time, so a click before setActivity, or after it
                // is set to null, does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    /**
     * Adapts NavigationView item selection to the activity's onNavigationItemSelected.
     */
    public static class OnNavigationItemSelectedListenerImpl implements NavigationView.OnNavigationItemSelectedListener{
        private SettingActivity value;
        public OnNavigationItemSelectedListenerImpl setValue(SettingActivity value) {
            this.value = value;
            // Returns itself only when the target is non-null; with a null target it returns null,
            // so no listener gets installed.
            return value == null ? null : this;
        }
        @Override
        public boolean onNavigationItemSelected(MenuItem arg0) {
            // Returns the activity's result unchanged.
            return this.value.onNavigationItemSelected(arg0);
        }
    }
}
