/*
 * Shows one HistoryModel in the history_viewholder layout. Five value labels receive the model's
 * name, max speed, distance, date and average speed, and five title labels beside them are mapped
 * but never written. setHistoryVariable stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings clears the flags and, when either bit
 * is set, reads the five string getters and pushes each value into its label. Instances come from
 * the static inflate and bind helpers, which reject views that lack this layout's tag.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.model.HistoryModel;

public class HistoryViewholderBinding extends ViewDataBinding {
    @NonNull
    public final TextView avgSpeed;
    @NonNull
    public final TextView avgSpeedTitle;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TextView distanceTitle;
    @NonNull
    public final TextView maxSpeed;
    @NonNull
    public final TextView maxSpeedTitle;
    @NonNull
    public final TextView trackingDate;
    @NonNull
    public final TextView trackingDateTitle;
    @NonNull
    public final TextView trackingName;
    @NonNull
    public final TextView trackingNameTitle;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. Starting at -1 keeps
     * a rebind pending until the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private HistoryModel mHistoryVariable;
    @NonNull
    private final ConstraintLayout mboundView0;

    public HistoryViewholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eleven slots: the root at 0, the five value labels at 1 to 5 (which are not
        // listed in sViewsWithIds), and the five titles at 6 to 10, found by id through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avgSpeed = (TextView) bindings[5];
        // Each value label has its tag cleared once it has been mapped, as the root does below;
        // the title labels get no such step.
        this.avgSpeed.setTag(null);
        this.avgSpeedTitle = (TextView) bindings[10];
        this.distance = (TextView) bindings[3];
        this.distance.setTag(null);
        this.distanceTitle = (TextView) bindings[8];
        this.maxSpeed = (TextView) bindings[2];
        this.maxSpeed.setTag(null);
        this.maxSpeedTitle = (TextView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trackingDate = (TextView) bindings[4];
        this.trackingDate.setTag(null);
        this.trackingDateTitle = (TextView) bindings[9];
        this.trackingName = (TextView) bindings[1];
        this.trackingName.setTag(null);
        this.trackingNameTitle = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title labels are listed by id. Their slot numbers 6 to 10 must match the casts
        // in the constructor, or a title field would receive the wrong view.
        sViewsWithIds.put(R.id.tracking_name_title, 6);
        sViewsWithIds.put(R.id.max_speed_title, 7);
        sViewsWithIds.put(R.id.distance_title, 8);
        sViewsWithIds.put(R.id.tracking_date_title, 9);
        sViewsWithIds.put(R.id.avg_speed_title, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough to refresh every label, because executeBindings tests
            // both bits together through the 0x3 mask.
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
        // Id 3 is the history model, and other ids return false so the caller knows the variable
        // was not applied here.
        if (3 == variableId) {
            setHistoryVariable((HistoryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistoryVariable(@Nullable HistoryModel HistoryVariable) {
        this.mHistoryVariable = HistoryVariable;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask. For example, setting a model after the first pass
            // leaves the flags at 0x1, 0x1 & 0x3 is nonzero, and all five labels are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public HistoryModel getHistoryVariable() {
        return mHistoryVariable;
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
            // The flags are copied and zeroed under the lock, so a model set during this pass
            // marks new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null so that, when the model is null, each label is still written
        // with null instead of being skipped.
        java.lang.String historyVariableName = null;
        java.lang.String historyVariableDistance = null;
        java.lang.String historyVariableMaxSpeed = null;
        java.lang.String historyVariableAvgSpeed = null;
        java.lang.String historyVariableDate = null;
        // The model is read once into a local, so the null check and all five getters see the same
        // instance even if setHistoryVariable runs meanwhile.
        com.teltavo.speedometer.model.HistoryModel historyVariable = mHistoryVariable;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips the getters, so no call is made on null.
                if (historyVariable != null) {
                    // read historyVariable.name
                    historyVariableName = historyVariable.getName();
                    // read historyVariable.distance
                    historyVariableDistance = historyVariable.getDistance();
                    // read historyVariable.maxSpeed
                    historyVariableMaxSpeed = historyVariable.getMaxSpeed();
                    // read historyVariable.avgSpeed
                    historyVariableAvgSpeed = historyVariable.getAvgSpeed();
                    // read historyVariable.date
                    historyVariableDate = historyVariable.getDate();
                }
        }
        // The labels are written under the same mask as the reads above, so each write uses
        // freshly read values; the title labels are not touched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.avgSpeed, historyVariableAvgSpeed);
            TextViewBindingAdapter.setText(this.distance, historyVariableDistance);
            TextViewBindingAdapter.setText(this.maxSpeed, historyVariableMaxSpeed);
            TextViewBindingAdapter.setText(this.trackingDate, historyVariableDate);
            TextViewBindingAdapter.setText(this.trackingName, historyVariableName);
        }
    }

    @NonNull
    public static HistoryViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, inflation goes through DataBindingUtil with the
        // history_viewholder resource.
        return DataBindingUtil.<HistoryViewholderBinding>inflate(inflater, R.layout.history_viewholder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.history_viewholder, null, false), bindingComponent);
    }

    @NonNull
    public static HistoryViewholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HistoryViewholderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout makes bind throw a RuntimeException that shows the
        // tag it found.
        if (!"layout/history_viewholder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HistoryViewholderBinding(bindingComponent, view);
    }
}
