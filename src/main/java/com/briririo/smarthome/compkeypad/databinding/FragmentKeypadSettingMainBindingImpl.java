/*
 * Concrete binding for the keypad settings layout. A static table assigns fifteen view ids to
 * slots 1 to 15 of a sixteen-slot array, with the root ScrollView in slot 0. The private
 * constructor casts each slot and passes the views to the base class in its parameter order.
 * setVariable accepts the isOutDoor variable and hands it to setIsOutDoor, which stores it. The
 * dirty flag moves from invalidateAll through requestRebind to executeBindings, which clears it.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.BR;
import com.briririo.smarthome.compkeypad.R;

public class FragmentKeypadSettingMainBindingImpl extends FragmentKeypadSettingMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, CSIBattery maps to slot 4, and because the base constructor lists
        // CSIBattery first, bindings[4] is the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDeviceOnline, 1);
        sViewsWithIds.put(R.id.CSIKeypadName, 2);
        sViewsWithIds.put(R.id.CSIDevicesType, 3);
        sViewsWithIds.put(R.id.CSIBattery, 4);
        sViewsWithIds.put(R.id.CSIVersion, 5);
        sViewsWithIds.put(R.id.CSILog, 6);
        sViewsWithIds.put(R.id.CSIPasswordManager, 7);
        sViewsWithIds.put(R.id.CSITemporaryPassword, 8);
        sViewsWithIds.put(R.id.CSIFingerprintManagement, 9);
        sViewsWithIds.put(R.id.CSIBindDevice, 10);
        sViewsWithIds.put(R.id.CSIFamilySetting, 11);
        sViewsWithIds.put(R.id.ciKeypadFirmwareUpdate, 12);
        sViewsWithIds.put(R.id.CSITouchTone, 13);
        sViewsWithIds.put(R.id.CSIHomeDisplay, 14);
        sViewsWithIds.put(R.id.btnKeypadSettingDelete, 15);
    }

    public FragmentKeypadSettingMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots are the root plus the fifteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentKeypadSettingMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not the slot numbers. So
        // bindings[4] comes first, and bindings[0], the root, comes last as slSettingMain.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[10]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[11]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[14]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[8]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[13]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (android.widget.Button) bindings[15]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        // slSettingMain is the root view in slot 0, so its tag is cleared before setRootTag stores
        // this binding there.
        this.slSettingMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1. hasPendingBindings treats any non-zero value as
                // pending.
                mDirtyFlags = 0x2L;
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
        // Only BR.isOutDoor is accepted. A null value passes the cast, but any non-Boolean value
        // throws ClassCastException.
        if (BR.isOutDoor == variableId) {
            setIsOutDoor((Boolean) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOutDoor(@Nullable Boolean IsOutDoor) {
        // Stores the value for getIsOutDoor to return.
        this.mIsOutDoor = IsOutDoor;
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
        synchronized(this) {
            // Only clears the flags; this method sets no view property from mIsOutDoor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
