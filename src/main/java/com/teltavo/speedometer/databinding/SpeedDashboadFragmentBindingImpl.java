/*
 * Binds the speed dashboard layout to a SpeedDashboadFrafmentModel, copying its speed and speed
 * unit strings into two text views. The constructor maps six view slots, passes them to the base
 * class, and calls invalidateAll so the first executeBindings writes both texts. setModel sets bit
 * 0x1 and requests a rebind. executeBindings clears the bits under the instance lock and reads the
 * model's getters once per pass. onFieldChange returns false, so changes inside the model do not
 * show until setModel or invalidateAll runs again.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.model.SpeedDashboadFrafmentModel;

public class SpeedDashboadFragmentBindingImpl extends SpeedDashboadFragmentBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 3 to 5 hold views without expressions. Slots 1 and 2 are speedView and speedUnit,
		// and slot 0 is the root.
		sViewsWithIds.put(R.id.imageSpeedometer, 3);
		sViewsWithIds.put(R.id.digital_layout, 4);
		sViewsWithIds.put(R.id.map_layout, 5);
	}

	private long mDirtyFlags = -1;

	@NonNull
	private final ConstraintLayout mboundView0;

	public SpeedDashboadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings runs inside the this(...) call so the views already exist when they are
		// passed to the super constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private SpeedDashboadFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
	                                         Object[] bindings) {
		// Slot order matters: 4 digital layout, 3 speedometer, 5 map layout, 2 unit, 1 speed.
		// Swapping 1 and 2 would swap the texts, and mixing other slots throws ClassCastException.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageSpeedometer) bindings[3],
				(ConstraintLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.speedUnit.setTag(null);
		this.speedView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 4 (the model) is accepted; any other id returns false.
		if (4 == variableId) {
			setModel((SpeedDashboadFrafmentModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable SpeedDashboadFrafmentModel Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no field change ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String modelSpeedUnit = null;
		java.lang.String modelSpeed = null;
		SpeedDashboadFrafmentModel model = mModel;

		// flag 0 (0x1L): model, flag 1 (0x2L): full rebind
		if ((dirtyFlags & 0x3L) != 0) {



				// With a null model both strings stay null. For example, setModel(null) sets 0x1,
				// and this pass passes null to setText for both views.
				if (model != null) {
					// read model.speedUnit
					modelSpeedUnit = model.getSpeedUnit();
					// read model.speed
					modelSpeed = model.getSpeed();
				}
		}
		// Same mask as above, so both texts are always written together with the values just read.
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.speedUnit, modelSpeedUnit);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.speedView, modelSpeed);
		}
	}
}
