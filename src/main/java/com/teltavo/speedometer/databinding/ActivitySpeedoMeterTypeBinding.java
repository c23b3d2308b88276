/*
 * Binds the speedometer type picker layout to a SpeedoMeterTypeActivity so that its five clickable
 * views report clicks to that activity. Static inflate and bind methods build the binding from a
 * layout inflater or from an already inflated view, checking the root's layout tag first. The
 * constructor pulls sixteen views out of the mapped array into public fields, creates one click
 * callback per button and marks the binding dirty. executeBindings only attaches those callbacks,
 * on the first pass or after invalidateAll. Clicks then flow through _internalCallbackOnClick to
 * the activity's onClick.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.SpeedoMeterTypeActivity;

/**
 * Acts as the Listener for its own callbacks and receives the source id of whichever button was
 * clicked.
 */
public class ActivitySpeedoMeterTypeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views go at indices 6 to 15 of the bindings array. Index 0 is the root, and indices
     * 1 to 5 are the clickable views that get listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.mm, 6);
        sViewsWithIds.put(R.id.abc, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.analogimage, 9);
        sViewsWithIds.put(R.id.angtext, 10);
        sViewsWithIds.put(R.id.digimg, 11);
        sViewsWithIds.put(R.id.digitext, 12);
        sViewsWithIds.put(R.id.mpimg, 13);
        sViewsWithIds.put(R.id.mptext, 14);
        sViewsWithIds.put(R.id.adView, 15);
    }
    // views
    @NonNull

    public final android.widget.TextView abc;
    /**
     * This binding only exposes the ad view and never configures it.
     */
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.LinearLayout analogBtn;
    @NonNull
    public final android.widget.ImageView analogimage;
    @NonNull
    public final android.widget.TextView angtext;
    @NonNull
    public final android.widget.TextView backBtn;
    @NonNull
    public final android.widget.ImageView digimg;
    @NonNull
    public final android.widget.LinearLayout digitalBtn;
    @NonNull
    public final android.widget.TextView digitext;
    @NonNull
    public final android.widget.LinearLayout mapBtn;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout mm;
    @NonNull
    public final android.widget.ImageView mpimg;
    @NonNull
    public final android.widget.TextView mptext;
    @NonNull
    public final android.widget.RelativeLayout rv;
    @NonNull
    public final android.widget.TextView skipBtn;
    // variables
    @Nullable
    private SpeedoMeterTypeActivity mActivity;
    /**
     * Source ids, as assigned in the constructor: 1 skip, 2 back, 3 analog, 4 digital, 5 map.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mSkipBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mMapBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mDigitalBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mAnalogBtnCallback;

    public ActivitySpeedoMeterTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the count of indexed views, 0 through 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.abc = (android.widget.TextView) bindings[7];
        this.adView = (com.google.android.gms.ads.AdView) bindings[15];
        this.analogBtn = (android.widget.LinearLayout) bindings[3];
        // Tags are cleared only on the root and on the five views that receive listeners. The
        // id-only views are just assigned.
        this.analogBtn.setTag(null);
        this.analogimage = (android.widget.ImageView) bindings[9];
        this.angtext = (android.widget.TextView) bindings[10];
        this.backBtn = (android.widget.TextView) bindings[2];
        this.backBtn.setTag(null);
        this.digimg = (android.widget.ImageView) bindings[11];
        this.digitalBtn = (android.widget.LinearLayout) bindings[4];
        this.digitalBtn.setTag(null);
        this.digitext = (android.widget.TextView) bindings[12];
        this.mapBtn = (android.widget.LinearLayout) bindings[5];
        this.mapBtn.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mm = (android.support.constraint.ConstraintLayout) bindings[6];
        this.mpimg = (android.widget.ImageView) bindings[13];
        this.mptext = (android.widget.TextView) bindings[14];
        this.rv = (android.widget.RelativeLayout) bindings[8];
        this.skipBtn = (android.widget.TextView) bindings[1];
        this.skipBtn.setTag(null);
        setRootTag(root);
        // listeners
        mBackBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mSkipBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mMapBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 5);
        mDigitalBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 4);
        mAnalogBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Leaves the mask at 0x2 so the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones mask. Bit 0x2 is the only bit executeBindings
                // tests.
                mDirtyFlags = 0x2L;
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

    // variable id 1 = activity
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is known here; any other id returns false and is ignored. A wrong type for id
        // 1 fails the cast.
        if (1 == variableId) {
            setActivity((SpeedoMeterTypeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable SpeedoMeterTypeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests this bit, because the activity matters only when a click
            // arrives. Setting it just schedules a pass that changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Returns the last value given to setActivity, which is null before any call.
     */
    @Nullable
    public SpeedoMeterTypeActivity getActivity() {
        return mActivity;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so bits set by a concurrent setter
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpeedoMeterTypeActivity activity = mActivity;
        // Example: right after construction the mask is 0x2, so all five setOnClickListener calls
        // run. After a later setActivity the mask is 0x1, and 0x1 & 0x2 = 0, so the calls are not
        // repeated.
        if ((dirtyFlags & 0x2L) != 0) {

            this.analogBtn.setOnClickListener(mAnalogBtnCallback);
            this.backBtn.setOnClickListener(mBackBtnCallback);
            this.digitalBtn.setOnClickListener(mDigitalBtnCallback);
            this.mapBtn.setOnClickListener(mMapBtnCallback);
            this.skipBtn.setOnClickListener(mSkipBtnCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        SpeedoMeterTypeActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // The activity is read once before the switch, so the check and the call see the same
        // reference. Every source id forwards the clicked view to the same onClick, so the
        // activity must tell the buttons apart by the view itself. Clicks before setActivity, or
        // after it is set to null, do nothing.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivitySpeedoMeterTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeedoMeterTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only if attachToRoot is true,
        // and returns the binding for the layout's root view.
        return (ActivitySpeedoMeterTypeBinding)DataBindingUtil.<ActivitySpeedoMeterTypeBinding>inflate(inflater, com.teltavo.speedometer.R.layout.activity_speedo_meter_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySpeedoMeterTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeedoMeterTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies to
        // the detached root.
        return bind(inflater.inflate(com.teltavo.speedometer.R.layout.activity_speedo_meter_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySpeedoMeterTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySpeedoMeterTypeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with no
        // tag, fails with a RuntimeException that quotes the tag found.
        if (!"layout/activity_speedo_meter_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpeedoMeterTypeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a change to handle.
        return false;
    }
}
