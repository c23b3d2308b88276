/*
 * Exposes the main screen's drawer, navigation view, ad button, two image views and ad container
 * as typed fields, and holds the main activity as its only variable. Unlike the other screens, the
 * root is itself a public field: the drawer layout at the head of the tree. Setting the activity
 * through setVariable or setActivity just stores it. Pending work lives in one long: every bit set
 * at first, reduced to bit 1 by the constructor's invalidateAll, which also asks for a rebind, and
 * cleared by executeBindings.
 */
package com.teltavo.speedometer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.MainActivity;

/**
 * Binding for activity_main: its views by id, and the activity whose onClick the layout's clicks call. Bit 0x1 means full invalidation.
 */
public class MainActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values 1 to 5 are array slots; slot 0 holds the root drawer.
        sViewsWithIds.put(R.id.navigation_view, 1);
        sViewsWithIds.put(R.id.iv_ads_btn, 2);
        sViewsWithIds.put(R.id.gif_ad_image, 3);
        sViewsWithIds.put(R.id.animated_view, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }
    // views
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.support.design.widget.NavigationView navigationView;
    /**
     * Filled from the view with id iv_ads_btn, which lands in slot 2.
     */
    @NonNull
    public final android.widget.TextView removeAdsButton;
    @NonNull
    public final android.widget.ImageView gifAdImage;
    @NonNull
    public final android.widget.ImageView animatedView;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    // variables
    @Nullable
    private MainActivity mActivity;

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six entries: the drawer at 0 and five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the drawer's plain tag once mapping has read the tree; setRootTag below then ties
        // this binding to the root.
        this.drawerLayout.setTag(null);
        this.navigationView = (android.support.design.widget.NavigationView) bindings[1];
        this.removeAdsButton = (android.widget.TextView) bindings[2];
        this.gifAdImage = (android.widget.ImageView) bindings[3];
        this.animatedView = (android.widget.ImageView) bindings[4];
        this.adContainer = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Casts to the main activity, throwing ClassCastException for another type; other ids
        // return false.
        if (com.teltavo.speedometer.BR.activity == variableId) {
            setActivity((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable MainActivity activity) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported and never causes a
        // rebind.
        return false;
    }
}
