/*
 * Binds the landscape speed dashboard layout to a SpeedDashboardViewModel and a
 * SpeedDashboardActivity. Construction maps the inflated views into an index array, hands them to
 * the ActivitySpeedDashboadBinding base, creates four click callbacks and marks everything dirty.
 * Each setter records which variable changed in a shared bit mask under the object's lock and then
 * requests a rebind. executeBindings later takes that mask, copies four view model strings into
 * text views, and attaches the click listeners only on a full invalidation. Every click comes back
 * through _internalCallbackOnClick to the activity's onClick.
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
 * Implements the callback Listener so each button's OnClickListener can report its numeric source
 * id back into this binding.
 */
public class ActivitySpeedDashboadBindingLandImpl extends ActivitySpeedDashboadBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings places them at indices 9 to 17,
     * after the root at 0 and the bound views at 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_one, 9);
        sViewsWithIds.put(R.id.max_speed_line, 10);
        sViewsWithIds.put(R.id.max_speed_title, 11);
        sViewsWithIds.put(R.id.avg_speed_line, 12);
        sViewsWithIds.put(R.id.avg_speed_title, 13);
        sViewsWithIds.put(R.id.distance_line, 14);
        sViewsWithIds.put(R.id.distance_title, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
        sViewsWithIds.put(R.id.chronometer, 17);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Each callback wraps this binding with a fixed source id, as assigned in the constructor: 1
     * mph, 2 kmph, 3 save track, 4 hud.
     */
    @Nullable
    private final android.view.View.OnClickListener mMphBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mHudBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mKmphBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mSaveTrackBtnCallback;

    public ActivitySpeedDashboadBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the number of indexed views, 0 through 17, matching the largest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySpeedDashboadBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // do. The two null arguments fill base-class view slots with null for this layout.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , null
                , (android.widget.Chronometer) bindings[17]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.Button) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[9]
                , null
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.support.v4.view.ViewPager) bindings[16]
        );
        // Tags are cleared on the bound views so that only the root keeps the binding tag, set by
        // setRootTag below.
        this.avgSpeedView.setTag(null);
        this.distanceView.setTag(null);
        this.hudBtn.setTag(null);
        this.kmphBtn.setTag(null);
        this.maxSpeedView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mphBtn.setTag(null);
        this.saveTrackBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mMphBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        mHudBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 4);
        mKmphBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        mSaveTrackBtnCallback = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Leaves the mask at 0x4 so the first executeBindings both reads the view model and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone passes both the text test (mask
                // 0x6) and the listener test (mask 0x4). The field starts at all ones, and this
                // call in the constructor replaces that value before any bind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = activity, 6 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 1 and 6 return false, so the caller learns this layout has no such
        // variable. A value of the wrong type for id 1 or 6 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.teltavo.speedometer.views.activities.SpeedDashboardActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.teltavo.speedometer.model.SpeedDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.teltavo.speedometer.views.activities.SpeedDashboardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 on its own changes nothing in executeBindings, because the click callbacks
            // read mActivity when a click happens, not at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teltavo.speedometer.model.SpeedDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next executeBindings rereads all four strings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter running during binding
            // sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teltavo.speedometer.views.activities.SpeedDashboardActivity activity = mActivity;
        com.teltavo.speedometer.model.SpeedDashboardViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAvgSpeedView = null;
        java.lang.String viewModelDistanceView = null;
        java.lang.String viewModelMaxSpeedView = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the four strings stay null and are still passed to the
                // text views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.avgSpeedView
                    viewModelAvgSpeedView = viewModel.getAvgSpeedView();
                    // read viewModel.distanceView
                    viewModelDistanceView = viewModel.getDistanceView();
                    // read viewModel.maxSpeedView
                    viewModelMaxSpeedView = viewModel.getMaxSpeedView();
                }
        }
        // Example: after setViewModel the mask is 0x2, and 0x2 & 0x6 = 0x2, so this block runs.
        // After setActivity alone the mask is 0x1, and 0x1 & 0x6 = 0, so the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.avgSpeedView, viewModelAvgSpeedView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, viewModelDistanceView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.maxSpeedView, viewModelMaxSpeedView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Listeners are attached only when bit 0x4 is set, which happens on the first bind and
        // after invalidateAll. They need no refresh when the activity changes, because they do not
        // hold it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.hudBtn.setOnClickListener(mHudBtnCallback);
            this.kmphBtn.setOnClickListener(mKmphBtnCallback);
            this.mphBtn.setOnClickListener(mMphBtnCallback);
            this.saveTrackBtn.setOnClickListener(mSaveTrackBtnCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.teltavo.speedometer.views.activities.SpeedDashboardActivity activity = mActivity;


        // The activity is read once into a local above, so the null check and the call use the
        // same reference. All four source ids send the clicked view to the activity's single
        // onClick, which must tell the buttons apart by the view. While no activity is set, clicks
        // are ignored.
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
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
