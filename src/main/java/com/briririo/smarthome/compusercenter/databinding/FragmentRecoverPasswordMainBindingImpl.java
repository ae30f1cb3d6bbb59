/*
 * Maps the first recover-password layout's views into its binding. The id table assigns slots 1 to
 * 5, the root takes slot 0, and mapBindings fills a six-slot array that the constructor casts into
 * the superclass fields. Because the root is itself a public field, it needs no private copy.
 * invalidateAll runs last, and the rebind it schedules only clears the dirty flag.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

public class FragmentRecoverPasswordMainBindingImpl extends FragmentRecoverPasswordMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 in layout order, so the highest slot, 5, gives the array size of six.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.ciRecoverPwdArea, 2);
        sViewsWithIds.put(R.id.ciRecoverPwdAccount, 3);
        sViewsWithIds.put(R.id.btnRecoverPwdNext, 4);
        sViewsWithIds.put(R.id.tvLogin, 5);
    }

    public FragmentRecoverPasswordMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverPasswordMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; for example, bindings[4] is
        // btnRecoverPwdNext and bindings[0], the root, becomes rlRecoverPwdMain.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root is already held in rlRecoverPwdMain, so its tag is cleared there instead of
        // through a separate mboundView0.
        this.rlRecoverPwdMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is replaced by one bit; either way
                // hasPendingBindings returns true until executeBindings runs.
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
        // No variables exist, so nothing is kept and true is always returned.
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
            // The lock matches invalidateAll, so a flag set during a rebind is not lost halfway
            // through.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
