/*
 * A concrete binding for the set-password layout. The layout has no variables, so the class only
 * locates five views and tracks whether a rebind is pending. mapBindings walks the view tree and
 * fills a six-slot array, using the id table for slots 1 to 5 and the root NestedScrollView for
 * slot 0. The private constructor casts those slots into the superclass fields, links the binding
 * to the root and marks it dirty. executeBindings then only clears that mark.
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

public class FragmentUserCenterSetPasswdBindingImpl extends FragmentUserCenterSetPasswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here must agree with the constructor casts. For example, R.id.ciSetRepwd maps to
        // slot 4, which becomes ciSetRepwd.
        sViewsWithIds.put(R.id.rlUserCenterSetPwd, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.ciSetPwd, 3);
        sViewsWithIds.put(R.id.ciSetRepwd, 4);
        sViewsWithIds.put(R.id.btnSetPwdSave, 5);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentUserCenterSetPasswdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root 0, plus ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterSetPasswdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (CommonItem) bindings[3]
            , (CommonItem) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TitleTextView) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's existing tag. setRootTag then ties this binding to the root view so it
        // can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so hasPendingBindings is true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because hasPendingBindings only tests for a nonzero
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
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass. No view properties are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
