/*
 * Concrete binding for the fingerprint main screen. It maps the root LinearLayout, an included
 * layout_common_toolbar, and four views with ids into one array, then passes the views to the
 * parent class and keeps the toolbar binding itself. Invalidation, the pending check, the
 * lifecycle owner and execution are each passed on to the toolbar binding. No variables are
 * declared, so executing bindings only resets the dirty flag and runs the toolbar's work.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public class FragmentKeypadFingerprintMainBindingImpl extends FragmentKeypadFingerprintMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Entry 0 of the include table places layout_common_toolbar's binding in slot 1. The table
    // size of 6 matches the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clSetFingerUse, 2);
    sViewsWithIds.put(R.id.keypadFingerRefreshContainer, 3);
    sViewsWithIds.put(R.id.llDataEmpty, 4);
    sViewsWithIds.put(R.id.llEmptyAddContainer, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView01;

  public FragmentKeypadFingerprintMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: root at 0, toolbar at 1, and clSetFingerUse, the refresh container and the two
    // LinearLayouts at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentKeypadFingerprintMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Makes this binding the container of the toolbar binding, so a rebind the toolbar requests is
    // scheduled through this binding.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The toolbar is marked dirty as well, so the toolbar is refreshed by the same rebind.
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
    // The child is checked after the own flag. A dirty toolbar alone is enough to return true.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this the toolbar binding would not receive the lifecycle owner set on this binding.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The dirty flags are cleared above. The toolbar's bindings then run in the same pass.
    executeBindingsOn(mboundView01);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
