/*
 * Wraps the title page's root frame and its image view, and takes one variable, a title model
 * whose image resource it shows. A model arrives either through setVariable with the data id or
 * through setData directly. Both paths write the image at once rather than waiting for
 * executeBindings, which here only clears the dirty flag. The constructor calls invalidateAll once
 * to schedule a rebind, so hasPendingBindings is true until that pass runs.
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
 * Binding for fragment_title: its views by id, and the page's image. Bit 0x1 means full invalidation.
 */
public class FragmentTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ImageView titleImage;
    /**
     * Last model passed in; it is stored even when null.
     */
    @Nullable
    private com.teltavo.speedometer.model.TitleModel mData;

    public FragmentTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleImage = (android.widget.ImageView) bindings[1];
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
        // On the data id the object is cast to the title model, so an object of another type
        // throws ClassCastException. Any other id leaves the binding unchanged and returns false.
        if (com.teltavo.speedometer.BR.data == variableId) {
            setData((com.teltavo.speedometer.model.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.teltavo.speedometer.model.TitleModel data) {
        this.mData = data;
        // A null model is stored but leaves whatever image the view already shows, so clearing the
        // model does not clear the picture.
        if (data != null) {
            // The value from getImagePath is handed to setImageResource, so it is read as a
            // drawable resource id.
            this.titleImage.setImageResource(data.getImagePath());
        }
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
        return false;
    }
}
