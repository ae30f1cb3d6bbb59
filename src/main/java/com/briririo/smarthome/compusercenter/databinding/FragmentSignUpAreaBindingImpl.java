/*
 * Binds the area layout by filling a five-slot array and passing four child views to the parent.
 * The static table places four child ids in slots 1 to 4, and mapBindings puts the root, a
 * NestedScrollView, in slot 0. The root is kept privately because the parent has no field for it.
 * mDirtyFlags tracks whether a pass is pending. The constructor sets it, and executeBindings
 * clears it without touching any view.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

public class FragmentSignUpAreaBindingImpl extends FragmentSignUpAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to descend into.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must match a cast below. For example, ciArea goes in at 2 and is read back as
        // bindings[2].
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.ciArea, 2);
        sViewsWithIds.put(R.id.btnAreaLogin, 3);
        sViewsWithIds.put(R.id.tvGoToLogin, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSignUpAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 for the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields, so onFieldChange never sees a change to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 holds the root. Clearing its plain tag leaves setRootTag as the only record
        // linking root to this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set all bits, leaving exactly one pending bit and
        // scheduling a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings also takes, so neither write is
                // lost.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is kept, and the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
