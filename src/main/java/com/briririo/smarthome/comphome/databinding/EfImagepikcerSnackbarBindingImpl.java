/*
 * Binds the snackbar layout from an array of root views instead of one root. mapBindings fills two
 * slots from those roots with no id table. The private constructor passes the action Button and
 * caption TextView to the base, with roots[0] as the nominal root. Setup then clears both views'
 * tags, records the binding on every root and sets one dirty bit.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EfImagepikcerSnackbarBindingImpl extends EfImagepikcerSnackbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public EfImagepikcerSnackbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: the caption TextView lands in 0 and the action Button in 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private EfImagepikcerSnackbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The base takes the button first, so bindings[1] appears before bindings[0] in this call.
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Both views are top-level here, so each has its tag cleared directly, as the single root
        // is in the other bindings.
        this.efSnackbarBtnAction.setTag(null);
        this.efSnackbarTxtBottomCaption.setTag(null);
        // Records this binding on every root in the array, not only roots[0].
        setRootTag(roots);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
