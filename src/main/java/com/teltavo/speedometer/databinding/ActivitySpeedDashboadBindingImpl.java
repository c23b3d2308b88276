/*
 * Implements the speed dashboard binding. It maps the inflated layout into 18 slots, hands the
 * views to the base constructor, and keeps five click callbacks that forward to the activity.
 * setActivity and setViewModel set dirty bits and request a rebind. executeBindings consumes those
 * bits, copying four strings from the view model into text views and, on a full rebind, attaching
 * the click listeners. A click reads mActivity at the moment it happens.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.model.SpeedDashboardViewModel;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;

public class ActivitySpeedDashboadBindingImpl extends ActivitySpeedDashboadBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id without a binding tag take slots 10 to 17, after the tagged views at 0
        // to 9, for a total of 18.
        sViewsWithIds.put(R.id.max_speed_title, 10);
        sViewsWithIds.put(R.id.max_speed_line, 11);
        sViewsWithIds.put(R.id.avg_speed_title, 12);
        sViewsWithIds.put(R.id.avg_speed_line, 13);
        sViewsWithIds.put(R.id.distance_title, 14);
        sViewsWithIds.put(R.id.distance_line, 15);
        sViewsWithIds.put(R.id.chronometer, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
    }

    /**
     * Source ids by view: hudBtn 1, kmphBtn 2, mphBtn 3, saveTrackBtn 4, backBtn 5.
     */
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Bit 0x1 is the activity, 0x2 the view model and 0x4 a full rebind. The value starts at -1
     * until invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;


    public ActivitySpeedDashboadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is needed as base-constructor arguments, so it is computed in this call
        // and passed on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySpeedDashboadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument position must match the base constructor's parameter order. layoutOne
        // receives null because no slot maps to it.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Chronometer) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.support.constraint.ConstraintLayout) null
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[17]
        );
        // Tags are cleared only on views picked up by binding tag; views found through
        // sViewsWithIds are left alone.
        this.avgSpeedView.setTag(null);
        this.backBtn.setTag(null);
        this.distanceView.setTag(null);
        this.hudBtn.setTag(null);
        this.kmphBtn.setTag(null);
        this.mainContainer.setTag(null);
        this.maxSpeedView.setTag(null);
        this.mphBtn.setTag(null);
        this.saveTrackBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The flags become 4, so the first pass sets the texts (4 & 0x6) and attaches the
        // listeners (4 & 0x4).
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which satisfies both the text test and the
            // listener test in executeBindings.
            mDirtyFlags = 4;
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
        // Only ids 1 and 6 are accepted; any other id returns false.
        if (1 == variableId) {
            setActivity((SpeedDashboardActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((SpeedDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SpeedDashboardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks only 0x1. The activity feeds no text and the listeners read it at click time,
            // so this bit alone changes nothing visible in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SpeedDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 drives the text refresh. For example, flags 0x2 give 0x2 & 0x6 = 2 but 0x2 &
            // 0x4 = 0, so the texts are rewritten and the listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means changes made during this pass
            // keep their bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        SpeedDashboardViewModel viewModel = mViewModel;
        // viewModel.title
        String viewModelTitle = null;
        // viewModel.avgSpeedView
        String viewModelAvgSpeedView = null;
        // viewModel.distanceView
        String viewModelDistanceView = null;
        // viewModel.maxSpeedView
        String viewModelMaxSpeedView = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, all four strings stay null and are still passed to the text
            // views.
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelAvgSpeedView = viewModel.getAvgSpeedView();
                viewModelDistanceView = viewModel.getDistanceView();
                viewModelMaxSpeedView = viewModel.getMaxSpeedView();
            }
        }
        // Uses the same test as the read above, so the values just read are the ones written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.avgSpeedView, viewModelAvgSpeedView);
            TextViewBindingAdapter.setText(this.distanceView, viewModelDistanceView);
            TextViewBindingAdapter.setText(this.maxSpeedView, viewModelMaxSpeedView);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Listeners are attached only when bit 0x4 is set, which invalidateAll does.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backBtn.setOnClickListener(mCallback31);
            this.hudBtn.setOnClickListener(mCallback27);
            this.kmphBtn.setOnClickListener(mCallback28);
            this.mphBtn.setOnClickListener(mCallback29);
            this.saveTrackBtn.setOnClickListener(mCallback30);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five ids share one path, and the activity receives the clicked view to tell the
        // buttons apart.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // localize variables for thread safety
                // activity
                SpeedDashboardActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // A click while no activity is set is ignored.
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
        // The base constructor was given 0 observed fields, so no field change ever reaches here.
        return false;
    }
}
