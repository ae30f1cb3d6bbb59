/*
 * Implements the binding for a layout whose LinearLayout root includes a common toolbar layout,
 * which gets its own child binding. The constructor fills a two-slot array, with the root in slot
 * 0 and the toolbar binding in slot 1. It registers the child with setContainedBinding and marks
 * itself dirty. Each lifecycle call is passed down: invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the child too, and executeBindings runs the child's pending bindings
 * after clearing its own flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the activity_device_setting layout: slot 0 is its root.
 */
public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 2 is the number of binding slots for the layout, matching the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // Declares that the view at index 0, the root, includes layout_common_toolbar and that its
    // binding goes in slot 1. The last array gives the layout id from the bapplication module's
    // resources.
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView01;

  public ActivityDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 holds the root LinearLayout, 1 holds the toolbar's binding built from the
    // include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registers the toolbar binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidating the child too makes the next pass rebind the toolbar, not only this layout.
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
    // Pending work in the toolbar counts as pending here, even when this binding's own flag is 0.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding gives the toolbar binding the same lifecycle owner as this one.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs after the flag is cleared and applies whatever the toolbar binding has pending. Without
    // it, the toolbar would not update when this binding executes.
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
