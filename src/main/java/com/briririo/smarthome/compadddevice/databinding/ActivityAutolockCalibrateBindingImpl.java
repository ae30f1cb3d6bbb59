/*
 * Concrete binding for the autolock calibrate screen. The static block describes one included
 * toolbar, and mapBindings collects the root LinearLayout and the toolbar's own binding into a
 * two-slot array that the constructor stores. Since the layout declares no variables or observed
 * fields, a rebind only clears the dirty flag and runs the toolbar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed down to the toolbar binding.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

public class ActivityAutolockCalibrateBindingImpl extends ActivityAutolockCalibrateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included layouts hang off the root (slot 0).
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // Slot 1 of the bindings array receives the layout_common_toolbar include found under the
    // root.
    sIncludes.setIncludes(0,
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_common_toolbar});
    // Null because no views with ids need slots beyond the two above.
    sViewsWithIds = null;
  }
  /**
   * All bits set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView1;

  public ActivityAutolockCalibrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the length of the bindings array: slot 0 is the root, slot 1 the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityAutolockCalibrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registers the toolbar as a child binding so it is rebound along with this one.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // Marks everything dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, because the layout has no variables.
        mDirtyFlags = 0x1L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the toolbar also counts, even when this binding's own flags are 0.
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is stored; any id, such as BR.vm, is accepted and ignored.
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarding the owner lets the toolbar binding observe LiveData with the same lifecycle.
      mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before binding, so a change made during the pass marks the binding
        // dirty again.
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
  }
}
