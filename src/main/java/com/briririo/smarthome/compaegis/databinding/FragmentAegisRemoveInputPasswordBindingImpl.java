/*
 * Fills the remove-input-password binding's fields from a 4-slot array that mapBindings builds
 * from the root view. The root RelativeLayout takes slot 0, and the three views with ids take
 * slots 1 to 3 through sViewsWithIds. The layout has no includes, variables or observed fields. A
 * binding pass therefore only clears the dirty flag and touches no view.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisRemoveInputPasswordBindingImpl extends FragmentAegisRemoveInputPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 3 are found by id, while slot 0 is the root found by its binding tag; each
        // index must match its cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.ciRemovePwd, 2);
        sViewsWithIds.put(R.id.btnRemovePWDNext, 3);
    }

    public FragmentAegisRemoveInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAegisRemoveInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not the slot order: the Button comes from
        // slot 3 and the root RelativeLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        // Clears the root's binding tag once mapBindings has located it.
        this.rlAegisRemoveInputPWD.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 0x1 and schedules one pass, which sets no view.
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
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since nothing in this layout is bound to data.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
