/*
 * Concrete binding for the activity_lens_switch layout: a root LinearLayout that includes the
 * common toolbar, plus three views that are found by id. The constructor maps the tree into five
 * slots, passes the views found by id to the base class and registers the toolbar binding as
 * contained. This layout binds no variables, so refresh work is forwarded to that toolbar binding.
 * A single dirty bit, 0x1, marks a pending rebind.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLensSwitchBindingImpl extends ActivityLensSwitchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 is the toolbar include, and 2 to 4 are the views listed in
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    // Maps each view id to the slot where mapBindings stores that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.briririo.smarthome.devicesetting.R.id.titleTextView, 2);
    sViewsWithIds.put(com.briririo.smarthome.devicesetting.R.id.mcvLensSwitchOn, 3);
    sViewsWithIds.put(com.briririo.smarthome.devicesetting.R.id.mcvLensSwitchOff, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView01;

  public ActivityLensSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityLensSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed as 4, 3, 2 to match the base constructor's order. For example,
    // mcvLensSwitchOff sits in slot 4, so bindings[4] comes first.
    super(bindingComponent, root, 0
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[4]
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root in the tree.
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registering the toolbar as contained ties its rebinding to this binding.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    // Sets the dirty bit and schedules the first rebind, which also covers the toolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Also invalidates the toolbar's separate dirty state, so a full refresh reaches the included
    // layout.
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
    // Pending work in the included toolbar counts as pending for this binding.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar binding the same lifecycle owner as this screen.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears this binding's flag before running the toolbar's pending bindings.
    executeBindingsOn(mboundView01);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
