/*
 * Concrete binding for the activity_face_id_list layout, whose root LinearLayout includes the
 * shared layout_common_toolbar. Construction maps the inflated tree into a two-slot array, with
 * the root in slot 0 and the toolbar's own binding in slot 1, and then registers the toolbar as a
 * contained binding. This layout declares no variables, so invalidation, pending-binding checks,
 * the lifecycle owner and binding execution are all forwarded to that toolbar binding. A single
 * dirty bit, 0x1, marks that a rebind is due.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFaceIdListBindingImpl extends ActivityFaceIdListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The count is two slots in total; setIncludes(0, ...) records that the view in slot 0
    // contains the layout_common_toolbar include, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView01;

  public ActivityFaceIdListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns the views and included bindings by slot
    // index, sized 2 to match sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityFaceIdListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      );
    // Clears the tag that mapBindings read to place this view in the array.
    this.flFragmentContainer.setTag(null);
    this.mboundView01 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registering the toolbar as contained ties its rebinding to this binding's tree.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    // Starts dirty, so the first executeBindings pass also runs the toolbar's bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The toolbar keeps its own dirty state; invalidating it here means a full refresh of this
    // screen also reaches the included layout.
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
    // The flag is cleared first, and then the toolbar's pending bindings are run.
    executeBindingsOn(mboundView01);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
