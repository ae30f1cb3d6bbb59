/*
 * Finds the views of activity_custom_ui, fills the fields of the abstract binding with them, and
 * keeps the included toolbar binding in step with this one. The static tables tell mapBindings
 * which array slot receives each view: slot 0 the root, slot 1 the toolbar include, slots 2 and 3
 * the ImageView and the placeholder. A dirty mask records pending work. invalidateAll and toolbar
 * changes set bits in it, hasPendingBindings reads it, and executeBindings clears it and then runs
 * the toolbar's bindings.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.BR;
import com.briririo.smarthome.comphome.R;

public class ActivityCustomUiBindingImpl extends ActivityCustomUiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots, one for each tracked view (root, toolbar include, image, placeholder);
    // mapBindings is given the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The view in slot 0 contains one include, ef_imagepicker_toolbar, whose binding is placed in
    // slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"ef_imagepicker_toolbar"},
            new int[] {1},
            new int[] {R.layout.ef_imagepicker_toolbar});
    // Views that have ids but bind no expressions are found by id and stored in the given slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photo_preview, 2);
    sViewsWithIds.put(R.id.ef_imagepicker_fragment_placeholder, 3);
  }

  public ActivityCustomUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's tree and returns a 4-element array; the private constructor
    // unpacks it by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityCustomUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observable slot, which onFieldChange treats as the toolbar;
    // bindings[0], the root, becomes main.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.ImageView) bindings[2]
      , (com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding) bindings[1]
      );
    // Clears the layout tag that was used to locate the root during mapping.
    this.main.setTag(null);
    // Links the toolbar to this binding as its container.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Runs last, after every field is assigned, because it touches the toolbar and schedules a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the full-refresh bit 0x2, so any 0x1 toolbar bit is dropped; the
        // rebind runs the toolbar anyway.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock its writers use, so a flag set on another thread is seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the toolbar counts as pending here, since executeBindings runs it.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the toolbar observes with the same lifecycle as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports every variable id as accepted; this binding has no variable
    // fields.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the toolbar, is handled; any other id returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBinding Toolbar, int fieldId) {
    // BR._all means the toolbar changed as a whole: bit 0x1 is set and true is returned. Narrower
    // field ids are ignored.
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
      // Flags are cleared before the toolbar runs, so a change raised during that run sets a fresh
      // bit instead of being lost.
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
