/*
 * Finds the views of ef_activity_image_picker and keeps the included toolbar binding in step with
 * this one. The static tables put the root in slot 0, the ef_imagepicker_toolbar include in slot 1
 * and the placeholder in slot 2. A dirty mask records pending work. invalidateAll sets bit 0x2, a
 * whole-toolbar change sets bit 0x1, hasPendingBindings reads the mask, and executeBindings clears
 * it and runs the toolbar.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.BR;
import com.briririo.smarthome.comphome.R;

public class EfActivityImagePickerBindingImpl extends EfActivityImagePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots, root, toolbar include and placeholder; mapBindings is given the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0 contains a single include, whose binding is placed in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"ef_imagepicker_toolbar"},
            new int[] {1},
            new int[] {R.layout.ef_imagepicker_toolbar});
    // The placeholder binds no expressions and is found by its id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ef_imagepicker_fragment_placeholder, 2);
  }

  public EfActivityImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 3-element array indexed by these slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EfActivityImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives one observable slot, which onFieldChange treats as the toolbar;
    // bindings[0] becomes main.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[0]
      , (com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding) bindings[1]
      );
    // Clears the layout tag that was used to locate the root during mapping.
    this.main.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Runs after every field is assigned, because it calls into the toolbar and schedules a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops any 0x1 bit; the rebind runs the toolbar regardless.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Toolbar work still pending counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports every id as accepted; this binding has no variable fields.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is handled; other ids return false, so no rebind is triggered.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding Toolbar, int fieldId) {
    // Only BR._all, a change to the whole toolbar, sets bit 0x1 and returns true; narrower field
    // ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar runs, so a change raised during that run leaves a new
      // bit set.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
