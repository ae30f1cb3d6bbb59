/*
 * Concrete binding for the password-add layout. mapBindings fills a five-slot array from the root
 * view: slot 0 is the root LinearLayout and slots 1 to 4 come from sViewsWithIds. The private
 * constructor casts each slot and passes it to the base class. No data is bound, so the dirty flag
 * only moves from the 0x1 that invalidateAll sets to the 0 that executeBindings leaves.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public class FragmentPwdManagementAddBindingImpl extends FragmentPwdManagementAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ciCreatePwdName maps to slot 2 and ciCreatePwd maps to slot 3. The constructor passes
        // bindings[3] second, as ciCreatePwd, and bindings[2] third, as ciCreatePwdName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.ciCreatePwdName, 2);
        sViewsWithIds.put(R.id.ciCreatePwd, 3);
        sViewsWithIds.put(R.id.btnPwdManagementAddSave, 4);
    }

    public FragmentPwdManagementAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPwdManagementAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes llPwdManagementAdd, so it needs no id entry in the
        // table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        // llPwdManagementAdd is the root here, so its tag is cleared before setRootTag stores this
        // binding on it.
        this.llPwdManagementAdd.setTag(null);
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
            // Returns true from construction until executeBindings runs, because the flag starts
            // as all ones and invalidateAll leaves it at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
