/*
 * Builds the lamp-status binding from an inflated tree whose root is a LinearLayout. sViewsWithIds
 * maps three view ids to slots 1 to 3 of the array that mapBindings fills, with slot 0 for the
 * root. The constructor hands those views to the abstract class, clears the root's tag, records
 * the binding on the root and schedules a first pass, which binds no values and only clears the
 * dirty flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentSentryRangLampStatusBindingImpl extends FragmentSentryRangLampStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
                sViewsWithIds.put(R.id.titleTextView, 1);
                sViewsWithIds.put(R.id.mcvRangLampAutoSwitchOn, 2);
                sViewsWithIds.put(R.id.mcvRangLampAutoSwitchOff, 3);
        }
    }

    public FragmentSentryRangLampStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root, titleTextView, mcvRangLampAutoSwitchOn and
        // mcvRangLampAutoSwitchOff at 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSentryRangLampStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes in first because the abstract constructor takes mcvRangLampAutoSwitchOff
        // before mcvRangLampAutoSwitchOn.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag bit used here and lets requestRebind schedule executeBindings rather than
     * running it at once.
     */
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
