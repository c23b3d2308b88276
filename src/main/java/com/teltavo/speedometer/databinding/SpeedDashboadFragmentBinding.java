/*
 * Defines the shared shape of the speed dashboard binding: fields for two constraint layouts, the
 * image speedometer and the speed and unit text views, plus the model that supplies the speed
 * text. Subclasses pass already-cast views to the constructor and implement setModel, which has to
 * store into mModel for getModel to return it. The static inflate and bind methods hand the
 * speed_dashboad_fragment layout id to DataBindingUtil, which builds the subclass that matches the
 * view, so callers hold only this base type.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.model.SpeedDashboadFrafmentModel;

public abstract class SpeedDashboadFragmentBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout digitalLayout;
	@NonNull
	public final ImageSpeedometer imageSpeedometer;
	@NonNull
	public final ConstraintLayout mapLayout;
	@NonNull
	public final TextView speedUnit;
	@NonNull
	public final TextView speedView;
	/**
	 * Written by the subclasses' setModel; getModel returns the last value set, or null before any
	 * call.
	 */
	protected SpeedDashboadFrafmentModel mModel;

	/**
	 * localFieldCount is the number of observed fields the subclass tracks. Both subclasses pass
	 * 0.
	 */
	protected SpeedDashboadFragmentBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
			, ConstraintLayout digitalLayout, ImageSpeedometer imageSpeedometer, ConstraintLayout mapLayout,
			TextView speedUnit, TextView speedView) {
		super(bindingComponent, root, localFieldCount);
		this.digitalLayout = digitalLayout;
		this.imageSpeedometer = imageSpeedometer;
		this.mapLayout = mapLayout;
		this.speedUnit = speedUnit;
		this.speedView = speedView;
	}

	@NonNull
	public static SpeedDashboadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static SpeedDashboadFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Implementations assign mModel, mark the model dirty and request a rebind, so the new values
	 * reach the text views.
	 */
	public abstract void setModel(@Nullable SpeedDashboadFrafmentModel Model);

	@Nullable
	public SpeedDashboadFrafmentModel getModel() {
		return mModel;
	}

	@NonNull
	public static SpeedDashboadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static SpeedDashboadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
		return (SpeedDashboadFragmentBinding) DataBindingUtil.<SpeedDashboadFragmentBinding>inflate(inflater, R.layout.speed_dashboad_fragment, root, attachToRoot, component);
	}
	@NonNull
	public static SpeedDashboadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
		// Passes a null root and attachToRoot false, so the returned view has no parent.
		return (SpeedDashboadFragmentBinding)DataBindingUtil.<SpeedDashboadFragmentBinding>inflate(inflater, R.layout.speed_dashboad_fragment, null, false, component);
	}
	@NonNull
	public static SpeedDashboadFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
		// The layout id lets DataBindingUtil choose and construct the matching subclass. The view
		// must be the root of that layout.
		return (SpeedDashboadFragmentBinding)bind(component, view, R.layout.speed_dashboad_fragment);
	}

}
