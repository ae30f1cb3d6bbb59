/*
 * Concrete binding for the layout behind ActivityAiRecognitionSentryBinding. The constructor maps
 * the view tree into two slots: the root LinearLayout becomes flFragmentContainer and the included
 * common toolbar becomes a child binding. With no variables of its own, the single dirty bit only
 * records that a bind pass is due. Invalidation, pending checks, lifecycle changes and each bind
 * pass are all forwarded to the toolbar binding.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;

public class ActivityAiRecognitionSentryBindingImpl extends ActivityAiRecognitionSentryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root view 0 has one include, layout_common_toolbar, which fills bindings slot 1, giving
        // two slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        sViewsWithIds = null;
    }
    @NonNull
    private final LayoutCommonToolbarBinding mboundView01;

    public ActivityAiRecognitionSentryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns slot 0 as the root LinearLayout and slot 1 as the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAiRecognitionSentryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root view.
        this.flFragmentContainer.setTag(null);
        this.mboundView01 = (LayoutCommonToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebinds run through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar pass, so an invalidation during the pass
            // sets them again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * Starts as all ones, so the binding reads as dirty until invalidateAll in the constructor
     * narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
