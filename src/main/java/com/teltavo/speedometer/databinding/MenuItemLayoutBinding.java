/*
 * Binds the menu item layout to a PlayBtnActivity so that a click on the about layout is passed to
 * that activity's onClick. The constructor maps the inflated views into a four-slot array, keeps
 * them in fields, creates one click callback and marks a full rebind. executeBindings then
 * attaches that callback to aboutLayout. Pending work is a bit mask guarded by the instance lock:
 * 0x1 when the activity changes and 0x2 for a full rebind. The activity is read only when a click
 * arrives, so it can be set or replaced after the listener is attached.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.PlayBtnActivity;

public class MenuItemLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps the ids of views that carry no binding expression to their slots in the bindings
		// array: about_text to 2 and about_icon to 3. Slots 0 and 1 are the root and aboutLayout,
		// which have their tags cleared in the constructor.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.about_text, 2);
		sViewsWithIds.put(R.id.about_icon, 3);
	}

	@NonNull
	public final ImageView aboutIcon;
	@NonNull
	public final ConstraintLayout aboutLayout;
	@NonNull
	public final TextView aboutText;

	/**
	 * The starting value -1 has every bit set, but the constructor's invalidateAll replaces it
	 * with 0x2 before any binding runs.
	 */
	private long mDirtyFlags = -1;

	@Nullable
	private PlayBtnActivity mActivity;

	@NonNull
	private final ConstraintLayout mboundView0;

	/**
	 * A single listener with source id 1, created once in the constructor; each click on it calls
	 * _internalCallbackOnClick.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback26;

	public MenuItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.aboutIcon = (ImageView) bindings[3];
		this.aboutLayout = (ConstraintLayout) bindings[1];
		// Tags on the bound views are cleared once mapping is done. setRootTag then links the root
		// to this binding.
		this.aboutLayout.setTag(null);
		this.aboutText = (TextView) bindings[2];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// listeners
		mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 1);
		// Sets flag 0x2 and schedules the first executeBindings, which attaches the click
		// listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone covers
			// everything executeBindings does.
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

	/**
	 * Only variable id 1 (the activity) is accepted. Any other id returns false and changes
	 * nothing, and a value of another type for id 1 throws ClassCastException.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setActivity((PlayBtnActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Marks flag 0x1 and requests a rebind. executeBindings acts only on 0x2, so the new activity
	 * takes effect through the click handler's read of mActivity and not by reattaching anything.
	 */
	public void setActivity(@Nullable PlayBtnActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Nullable
	public PlayBtnActivity getActivity() {
		return mActivity;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Flags are copied and cleared under the lock, so a bit set by a concurrent setter
			// after this point is handled in the next pass rather than lost.
			mDirtyFlags = 0;
		}
		PlayBtnActivity activity = mActivity;
		// Only a full rebind attaches the listener; an activity-only change (0x1) skips this.
		if ((dirtyFlags & 0x2L) != 0) {
			this.aboutLayout.setOnClickListener(mCallback26);
		}
	}
	// Listener Stub Implementations

	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// activity
		PlayBtnActivity activity = mActivity;
		// activity != null
		boolean activityJavaLangObjectNull = false;



		// mActivity is read once into a local, and the click is dropped while no activity is set.
		activityJavaLangObjectNull = (activity) != (null);
		if (activityJavaLangObjectNull) {




			activity.onClick(callbackArg_0);
		}
	}
	@NonNull
	public static MenuItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// Overloads without a component use DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (MenuItemLayoutBinding)DataBindingUtil.<MenuItemLayoutBinding>inflate(inflater, R.layout.menu_item_layout, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static MenuItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then goes through bind's tag check.
		return bind(inflater.inflate(R.layout.menu_item_layout, null, false), bindingComponent);
	}
	@NonNull
	public static MenuItemLayoutBinding bind(@NonNull android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static MenuItemLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
		// The view must carry the root tag "layout/menu_item_layout_0"; any other view, including
		// the root of a different layout, throws RuntimeException.
		if (!"layout/menu_item_layout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MenuItemLayoutBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
