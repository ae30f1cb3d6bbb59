/*
 * Concrete binding for activity_ai_box_main whose only real work is managing the included
 * layout_common_toolbar binding. Construction maps the view tree into a two-slot array, with the
 * root LinearLayout in slot 0 and the toolbar binding in slot 1. It then registers the toolbar as
 * a contained binding and marks itself dirty. Afterwards invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that toolbar binding, so both refresh
 * together.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAiBoxMainBindingImpl extends ActivityAiBoxMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the include sits inside view 0, and its binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView01;

    public ActivityAiBoxMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 2-element array filled according to
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAiBoxMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag the layout used to mark this view for binding, leaving the view with no
        // tag of its own.
        this.flFragmentContainer.setTag(null);
        this.mboundView01 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
        // Registering the toolbar makes ViewDataBinding treat it as a child binding of this one.
        setContainedBinding(this.mboundView01);
        // Tags root with this binding, so a later bind(view) returns this instance instead of
        // building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. The field starts with every bit set, and the
                // constructor's call here lowers it to 1.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; the call reports true for every variable id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar binding observe lifecycle-aware data against the
        // same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because super received a count of 0, so nothing here
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so an invalidateAll arriving
            // after this point sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work inside this binding's pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
