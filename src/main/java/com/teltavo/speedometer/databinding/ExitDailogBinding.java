/*
 * Gives typed access to the exit dialog's root layout, its title and message text views, and its
 * no and yes buttons, all looked up once when the binding is built. The long flag word tracks
 * pending work: all ones before the constructor finishes, 1 after its call to invalidateAll, which
 * also schedules a rebind, and 0 once executeBindings runs. setVariable refuses every id and
 * onFieldChange reports no change. That first rebind therefore only clears the flag and writes
 * nothing to the views.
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
 * Binding for exit_dailog: its views by id. Bit 0x1 means full invalidation.
 */
public class ExitDailogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers 1 to 4 follow the root's slot 0 and match the order in which the
        // constructor reads the fields back.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_no, 3);
        sViewsWithIds.put(R.id.btn_yes, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.Button btnNo;
    @NonNull
    public final android.widget.Button btnYes;

    public ExitDailogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 covers the root and the four ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvMessage = (android.widget.TextView) bindings[2];
        this.btnNo = (android.widget.Button) bindings[3];
        this.btnYes = (android.widget.Button) bindings[4];
        // Records this binding on the root view so it can later be looked up from that view.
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
                // Any nonzero bit, including the all-ones start value, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
