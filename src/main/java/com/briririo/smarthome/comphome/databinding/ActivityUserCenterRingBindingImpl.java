/*
 * Finds the views of activity_user_center_ring: the root LinearLayout in slot 0 and the
 * layout_common_toolbar include in slot 1. The root goes to the abstract binding, and the toolbar
 * binding stays private here. No observable fields are declared, so invalidateAll and
 * executeBindings are the only writers of the dirty mask. Every call on this binding is passed on
 * to the toolbar.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;

public class ActivityUserCenterRingBindingImpl extends ActivityUserCenterRingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots, root and toolbar include; mapBindings is given the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    // The toolbar layout id comes from the bapplication module's R.
    sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
    // Null because no view other than the root and the include is mapped by id.
    sViewsWithIds = null;
  }
  @NonNull
  private final LayoutCommonToolbarBinding mLayoutToolbar;

  public ActivityUserCenterRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 2-element array, unpacked by slot in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityUserCenterRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      );
    // Clears the layout tag that was used to locate the root during mapping.
    this.flFragmentContainer.setTag(null);
    // The toolbar binding is private, so it is not reachable from the public API.
    this.mLayoutToolbar = (LayoutCommonToolbarBinding) bindings[1];
    // Links the toolbar to this binding as its container.
    setContainedBinding(this.mLayoutToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks the whole binding dirty.
        mDirtyFlags = 0x1L;
    }
    mLayoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Toolbar work still pending counts as pending here, because executeBindings runs it.
    if (mLayoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mLayoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and stores nothing; this binding has no variable fields.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears the flags, then runs the toolbar's bindings, which is the only work this binding has.
    ViewDataBinding.executeBindingsOn(mLayoutToolbar);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
