/*
 * Holds direct references to the sort dialog's root, radio group and apply button, found once in
 * the constructor by mapping the inflated view tree. The dirty-flag word starts with all bits set,
 * is narrowed to 1 by invalidateAll during construction, and is cleared when executeBindings runs.
 * hasPendingBindings reports only that word. No variables or observed fields are accepted, so
 * after the first pass nothing here schedules another rebind unless invalidateAll is called again.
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
 * Binding for dialog_sort_selection: its views by id. Bit 0x1 means full invalidation.
 */
public class DialogSortBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot in the mapped array where that view lands; slot 0 is reserved for
        // the root, so the ids take 1 and 2.
        sViewsWithIds.put(R.id.sort_group, 1);
        sViewsWithIds.put(R.id.apply_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RadioGroup sortGroup;
    @NonNull
    public final android.widget.Button applyButton;

    public DialogSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two ids above; the casts below depend on the layout having
        // exactly these view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read the tree; setRootTag below then
        // records this binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.sortGroup = (android.widget.RadioGroup) bindings[1];
        this.applyButton = (android.widget.Button) bindings[2];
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
        // Every variable id is refused with false.
        return false;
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
