/*
 * Concrete binding for the add-devices layout. The constructor maps five id'd views plus the root
 * into an array, passes the typed views to FragmentFamilyAddDevicesBinding, tags the root with
 * this binding and marks it dirty. With no variables and no observed fields, the dirty flag is the
 * only state: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

public class FragmentFamilyAddDevicesBindingImpl extends FragmentFamilyAddDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 1 to 5 because slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDeviceEmpty, 1);
        sViewsWithIds.put(R.id.rvDeviceList, 2);
        sViewsWithIds.put(R.id.llAdd, 3);
        sViewsWithIds.put(R.id.btnAdd, 4);
        sViewsWithIds.put(R.id.tvIgnore, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFamilyAddDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 6 covers the root and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyAddDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the parent's field order, so btnAdd comes from slot 4, llAdd from
        // slot 3, llDeviceEmpty from slot 1, rvDeviceList from slot 2 and tvIgnore from slot 5.
        // Any change to the table above has to be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its layout marker tag, and setRootTag then stores this binding in its
        // place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so the flag goes from all ones to
        // 1.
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
        // No variables exist, so every id is accepted and its value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
