/*
 * Builds the sensitivity-setting binding from an inflated tree and keeps a dirty flag for the
 * binding pass. The static table maps each view id to a slot in the array that mapBindings fills,
 * with slot 0 for the ConstraintLayout root. The constructor hands the slotted views to the
 * abstract class, clears the root's tag, records the binding on the root and schedules a first
 * pass, which binds no values.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentSensitivitySettingBindingImpl extends FragmentSensitivitySettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1, all bits set, so hasPendingBindings is true even before invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
                sViewsWithIds.put(R.id.titleTextView, 1);
                sViewsWithIds.put(R.id.sbSensitivity, 2);
        }
    }

    public FragmentSensitivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for titleTextView and 2 for sbSensitivity, as listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSensitivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order, so slot 2
        // goes in before slot 1; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[2]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag under the lock makes hasPendingBindings return false until the next
     * invalidateAll; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
