/*
 * Connects the keypad firmware update screen's views to the fields of its binding base class. A
 * static table gives each view id a slot, the public constructor has mapBindings fill a nine-slot
 * array from the root view, and the private constructor casts each slot to its view type and hands
 * it to the superclass. Nothing is bound to these views, so the dirty flag has one working bit:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public class FragmentKeypadOtaMainBindingImpl extends FragmentKeypadOtaMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, and these ids take slots 1 to 8. For example,
        // btnAegisFirmwareOtaUpdateNow lands in slot 5 and becomes the Button argument in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slKeyPadOtaUpdateTips, 1);
        sViewsWithIds.put(R.id.tvKeyPadFirmwareOtaVersion, 2);
        sViewsWithIds.put(R.id.tvKeyPadFirmwareOtaSizeAndTime, 3);
        sViewsWithIds.put(R.id.tvKeyPadFirmwareOtaUpdateTips, 4);
        sViewsWithIds.put(R.id.btnAegisFirmwareOtaUpdateNow, 5);
        sViewsWithIds.put(R.id.tvKeyPadFirmwareOtaReleaseLog, 6);
        sViewsWithIds.put(R.id.rlKeyPadNotOtaUpdate, 7);
        sViewsWithIds.put(R.id.tvKeyPadFirmwareOtaLatestReleaseLog, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentKeypadOtaMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 is the root slot plus the eight ids in sViewsWithIds, so it has to
        // grow whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentKeypadOtaMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The view arguments follow the superclass
        // constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here because there is nothing else to track.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value, and reports true for every call.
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
        synchronized(this) {
            // With no expressions to evaluate, a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
