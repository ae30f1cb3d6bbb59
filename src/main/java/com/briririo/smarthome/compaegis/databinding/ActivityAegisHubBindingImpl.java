/*
 * Binds the hub screen layout: a root LinearLayout holding an included common toolbar, with no
 * variables and no views of its own that carry ids. mapBindings walks the root into a two-slot
 * array, with slot 0 the root and slot 1 the toolbar's own binding. The constructor keeps both,
 * registers the toolbar as a child and marks itself dirty. A single dirty bit, read and written
 * under a lock on this, is set by invalidateAll and cleared by executeBindings. Those two calls,
 * plus hasPendingBindings and setLifecycleOwner, are also passed on to the toolbar binding.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAegisHubBindingImpl extends ActivityAegisHubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 2 covers the root at index 0 and the include at index 1. setIncludes tells
        // mapBindings that the layout_common_toolbar include found inside slot 0 belongs at index
        // 1 and comes from the toolbar layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding toolbarBinding;

    public ActivityAegisHubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 must match the includes table, so that bindings[1] holds the toolbar
        // binding before the private constructor casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAegisHubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; it matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the field's starting all-ones value with the single bit 0x1 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well. Otherwise only this binding's bit would be set, and
        // the toolbar would not rebind its views.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this bit is set or the included toolbar still has
        // bindings to run.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
            // The bit is cleared under the lock before any work runs. An invalidateAll that
            // arrives during the pass sets it again, so that change is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
