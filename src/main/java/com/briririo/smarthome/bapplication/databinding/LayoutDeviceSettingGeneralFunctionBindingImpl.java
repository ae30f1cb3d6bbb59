/*
 * Connects the two buttons and tracks the group variable with two dirty bits: bit 0 for group and
 * bit 1 for a full rebind. setGroup and invalidateAll set bits and schedule a rebind.
 * executeBindings clears them without touching any view, since it reads nothing from the group.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.bapplication.BR;
import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.data.feature.Group;

/**
 * The group is stored and notified; the buttons get their actions from the settings screen.
 */
public class LayoutDeviceSettingGeneralFunctionBindingImpl extends LayoutDeviceSettingGeneralFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDeviceSettingDelete, 1);
        sViewsWithIds.put(R.id.btnRestartDevice, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutDeviceSettingGeneralFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two button ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingGeneralFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both bits, group and full rebind, so every flag is pending after
                // construction.
                mDirtyFlags = 0x3L;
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
        boolean variableSet = true;
        // Any other id leaves variableSet false, telling the caller this binding has no such
        // variable.
        if (BR.group == variableId) {
            setGroup((Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Example: flags of 0 before the call become 0x1, so hasPendingBindings answers true
            // until the scheduled executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the group property are told of the new value before the rebind is
        // requested.
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags go straight to 0. mGroup stays stored, but no view reads it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
