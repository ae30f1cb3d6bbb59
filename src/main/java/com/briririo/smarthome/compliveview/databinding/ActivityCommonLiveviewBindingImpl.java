/*
 * Concrete binding for activity_common_liveview: it binds the root RelativeLayout, the inner
 * container exposed as rlCommonLiveViewContainer, and an included toolbar whose own binding it
 * holds and drives. It has no variables of its own, so its dirty flag only records a full refresh.
 * Each refresh, lifecycle-owner change and pending-bindings check is passed on to the toolbar
 * binding.
 */
package com.briririo.smarthome.compliveview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;

public class ActivityCommonLiveviewBindingImpl extends ActivityCommonLiveviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root, 1 the container and 2 the included
        // toolbar. setIncludes(0, ...) places the include inside the view at slot 0 and stores its
        // binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
        // Null because every view is found through its binding tag, none by id alone.
        sViewsWithIds = null;
    }
    private final LayoutCommonToolbarBinding mboundView0;
    private final RelativeLayout mboundView01;

    public ActivityCommonLiveviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[3] by the slot numbers above;
        // the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCommonLiveviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding so it is run through executeBindingsOn during
        // this binding's refresh.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find these views are cleared once they are mapped.
        this.mboundView01.setTag(null);
        this.rlCommonLiveViewContainer.setTag(null);
        setRootTag(root);
        // Sets the first dirty flag and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; with no variables, 0x1 means rebind everything.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included toolbar is dirty.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so the included binding follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag first, then runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
