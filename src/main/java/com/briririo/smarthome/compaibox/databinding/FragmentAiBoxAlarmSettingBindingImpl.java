/*
 * Concrete binding for fragment_ai_box_alarm_setting with no variables and no expressions. The
 * view tree is mapped into three slots: the root LinearLayout in slot 0 and the two seek bars in
 * slots 1 and 2 by id. A rebind only clears the dirty flag.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaibox.R;

public class FragmentAiBoxAlarmSettingBindingImpl extends FragmentAiBoxAlarmSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots, with sbSirenVolume in slot 1 and sbSirenTime in slot 2;
        // slot 0 is always the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sbSirenVolume, 1);
        sViewsWithIds.put(R.id.sbSirenTime, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAiBoxAlarmSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 3 covers the root plus the two id-mapped bars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAiBoxAlarmSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are crossed over to match the base order: sbSirenTime receives bindings[2] and
        // sbSirenVolume receives bindings[1].
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[2]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[1]
            );
        // The root stays private, so callers reach it only through getRoot().
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit drops from all bits set to 1 once the constructor calls
                // this.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so no field change can trigger work.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only resets the flag and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
