/*
 * Fills the OTA settings binding by letting mapBindings walk the inflated tree once and collect
 * nine views into an array. Index 0 is the root LinearLayout and indexes 1 to 8 are the id-mapped
 * children, which are then passed to the parent constructor. The binding carries no variables or
 * observed fields, so its rebind cycle only tracks whether a pass is pending. invalidateAll sets
 * one bit, and executeBindings clears it without touching any view.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentOtaUpdateDeviceSettingBindingImpl extends FragmentOtaUpdateDeviceSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The 9 passed to mapBindings must
        // exceed the largest slot here, 8, or the array would be too short.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slOtaUpdateTips, 1);
        sViewsWithIds.put(R.id.tvFirmwareOtaVersion, 2);
        sViewsWithIds.put(R.id.tvFirmwareOtaSizeAndTime, 3);
        sViewsWithIds.put(R.id.tvFirmwareOtaUpdateTips, 4);
        sViewsWithIds.put(R.id.btnFirmwareOtaUpdateNow, 5);
        sViewsWithIds.put(R.id.tvFirmwareOtaReleaseLog, 6);
        sViewsWithIds.put(R.id.rlNotOtaUpdate, 7);
        sViewsWithIds.put(R.id.tvNoOtaReleaseLog, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOtaUpdateDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so every view is already found when the
        // fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtaUpdateDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 5, btnFirmwareOtaUpdateNow, becomes the first view
        // argument, and slot 1, the scroll view, becomes the third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the layout root, kept so its tag can be cleared after mapBindings has used it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending, so hasPendingBindings reports true until
                // executeBindings runs.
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
        // Accepts any id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending mark; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
