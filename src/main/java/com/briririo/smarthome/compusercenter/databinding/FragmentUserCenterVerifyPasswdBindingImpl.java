/*
 * A concrete binding for the verify-password layout. The layout has no variables, so the class
 * only locates four views and tracks a dirty flag. mapBindings fills a five-slot array from the
 * view tree, with the root NestedScrollView in slot 0 and the ids from the table in slots 1 to 4.
 * The private constructor casts those slots into the superclass fields, links the binding to the
 * root and marks it dirty. executeBindings only clears the flag.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compusercenter.R;

public class FragmentUserCenterVerifyPasswdBindingImpl extends FragmentUserCenterVerifyPasswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the constructor casts. For example, R.id.btnVerifyPwd maps
        // to slot 4, which becomes btnVerifyPwd.
        sViewsWithIds.put(R.id.rlUserCenterVerifyPwd, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.ciVerifyPwd, 3);
        sViewsWithIds.put(R.id.btnVerifyPwd, 4);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentUserCenterVerifyPasswdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0, plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterVerifyPasswdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (CommonItem) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TitleTextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag. setRootTag then attaches this binding to the root so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass. hasPendingBindings stays true until executeBindings resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this one bit is ever set. hasPendingBindings just checks for a nonzero
                // value.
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
        // No variables are declared, so every id is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag under the lock, and no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
