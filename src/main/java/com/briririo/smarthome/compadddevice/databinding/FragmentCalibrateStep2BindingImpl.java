/*
 * Builds the fragment_calibrate_step2 binding by locating the root LinearLayout, the ImageView and
 * the Button in one tree walk and passing the two id'd views up to the parent's final fields. No
 * variables or observed fields exist, so mDirtyFlags only marks whether the first binding pass is
 * pending. Traced: -1L at construction, 0x1 after the constructor's invalidateAll, which also
 * requests a rebind, then 0 once executeBindings runs, so hasPendingBindings turns false until the
 * next invalidateAll.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

public class FragmentCalibrateStep2BindingImpl extends FragmentCalibrateStep2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the views with ids follow in layout order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCloseDoor, 1);
    sViewsWithIds.put(R.id.btnCloseDoor, 2);
  }
  /**
   * All bits set until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCalibrateStep2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns a three-slot array indexed as sViewsWithIds
    // says.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentCalibrateStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is cast to Button and slot 1 to ImageView; the casts fail if the layout's view types
    // change.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag first, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, because the layout has no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock shared with invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and stores nothing, because the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can trigger a rebind.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no bound values, the pass does nothing but reset the flags to 0.
        mDirtyFlags = 0;
    }
  }
}
