/*
 * Binds the speed-limit screen's layout to a SetSpeedLimitActivity and a SpeedLimitModel. The
 * setters set bits in mDirtyFlags (0x1 for the activity, 0x2 for the model) and request a rebind,
 * and invalidateAll sets 0x4. executeBindings clears the mask under the lock and copies the
 * model's speed string into speedEdText when the model bit or the full bit is set. It attaches the
 * three click listeners only on a full pass. Clicks on skipBtn, backBtn and saveLimitBtn reach the
 * activity's onClick through _internalCallbackOnClick, but only when an activity is set.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.model.SpeedLimitModel;
import com.teltavo.speedometer.views.activities.SetSpeedLimitActivity;

public class ActivitySetSpeedLimitBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the plain text view is found by id, and it goes in
        // slot 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teltavo.speedometer.R.id.text, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView backBtn;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.Button saveLimitBtn;
    @NonNull
    public final android.widget.TextView skipBtn;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText speedEdText;
    @NonNull
    public final android.widget.TextView text;
    // variables
    @Nullable
    private SetSpeedLimitActivity mActivity;
    /**
     * Only the speed string of the model is read, and nothing in this binding writes back to the
     * model.
     */
    @Nullable
    private SpeedLimitModel mSpeedVariable;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * The mapping from callbacks to buttons is: mCallback23 has id 1 and is on skipBtn,
     * mCallback24 has id 2 and is on backBtn, and mCallback25 has id 3 and is on saveLimitBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Dirty flag value
    private long mDirtyFlags = -1;
    public ActivitySetSpeedLimitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 6 slots. Slots 0 to 4 hold the root and the expression views, and slot 5
        // holds text.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backBtn = (android.widget.TextView) bindings[2];
        this.backBtn.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveLimitBtn = (android.widget.Button) bindings[4];
        this.saveLimitBtn.setTag(null);
        this.skipBtn = (android.widget.TextView) bindings[1];
        this.skipBtn.setTag(null);
        this.speedEdText = (android.support.v7.widget.AppCompatEditText) bindings[3];
        this.speedEdText.setTag(null);
        // The tag of text is not cleared, because text was found by id and not by a binding tag.
        this.text = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 matches both the 0x6 and the 0x4 tests, so this triggers a full
                // pass; a pending 0x1 or 0x2 bit is overwritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, pending work depends only on this binding's own mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepted ids are 1 (the activity) and 5 (the model), the same ids that the setters
        // notify. Other ids return false, and a wrongly typed value throws a ClassCastException.
        if (1 == variableId) {
            setActivity((SetSpeedLimitActivity) variable);
        }
        else if (5 == variableId) {
            setSpeedVariable((SpeedLimitModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable SetSpeedLimitActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SetSpeedLimitActivity getActivity() {
        return mActivity;
    }
    public void setSpeedVariable(@Nullable SpeedLimitModel SpeedVariable) {
        this.mSpeedVariable = SpeedVariable;
        synchronized(this) {
            // The model bit makes the next pass reread the speed string.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SpeedLimitModel getSpeedVariable() {
        return mSpeedVariable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the model are not observed. A change to the speed within the same model
        // instance appears only after setSpeedVariable or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetSpeedLimitActivity activity = mActivity;
        SpeedLimitModel speedVariable = mSpeedVariable;
        // The value stays null when the model is null, and that null is what gets passed to the
        // text adapter.
        java.lang.String speedVariableSpeed = null;
        // A mask of 0x6 matches a model change (0x2) or a full pass (0x4). For example, calling
        // only setActivity leaves the mask at 0x1, and 0x1 & 0x6 is 0, so the text is not touched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (speedVariable != null) {
                    // read speedVariable.speed
                    speedVariableSpeed = speedVariable.getSpeed();
                }
        }
        // Listeners are set only on a full pass, because they read mActivity at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backBtn.setOnClickListener(mCallback24);
            this.saveLimitBtn.setOnClickListener(mCallback25);
            this.skipBtn.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The text is written through the standard TextViewBindingAdapter rather than with a
            // direct setText call.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speedEdText, speedVariableSpeed);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mActivity is read when the click happens. Each of the three cases forwards the clicked
        // view to onClick, or does nothing while the activity is null.
        SetSpeedLimitActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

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
        }
    }
    @NonNull
    public static ActivitySetSpeedLimitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetSpeedLimitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns this
        // binding type.
        return (ActivitySetSpeedLimitBinding)DataBindingUtil.inflate(inflater, com.teltavo.speedometer.R.layout.activity_set_speed_limit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetSpeedLimitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetSpeedLimitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then goes through bind for the tag check.
        return bind(inflater.inflate(com.teltavo.speedometer.R.layout.activity_set_speed_limit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetSpeedLimitBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetSpeedLimitBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not this layout's root fails here with a RuntimeException that shows the
        // tag it found.
        if (!"layout/activity_set_speed_limit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetSpeedLimitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): speedVariable
        flag 2 (0x4L): null
    flag mapping end*/
}
