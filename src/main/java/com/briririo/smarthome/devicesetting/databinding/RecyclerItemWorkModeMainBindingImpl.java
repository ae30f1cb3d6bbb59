/*
 * Builds the work-mode row binding. The library maps the tree into twelve slots: the root
 * LinearLayout at 0 and the eleven id-carrying views at the slots listed in sViewsWithIds. The
 * private constructor reorders those slots into the superclass parameter order. No variables are
 * declared, so rebinding only sets and clears one dirty bit.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the recycler_item_work_mode_main layout: slot 0 is its root, the views with an id follow.
 */
public class RecyclerItemWorkModeMainBindingImpl extends RecyclerItemWorkModeMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots are not in field order; e.g. cLayoutCustom is stored at 7 and read first as
    // bindings[7], while cLayoutMode, stored at 1, is read second.
    sViewsWithIds.put(R.id.cLayoutCustom, 7);
    sViewsWithIds.put(R.id.cLayoutMode, 1);
    sViewsWithIds.put(R.id.ivBestEndurance, 2);
    sViewsWithIds.put(R.id.ivCustom, 8);
    sViewsWithIds.put(R.id.ivCustomSelect, 11);
    sViewsWithIds.put(R.id.ivSelected, 5);
    sViewsWithIds.put(R.id.tvBestEnduranceDescription, 4);
    sViewsWithIds.put(R.id.tvBestEnduranceName, 3);
    sViewsWithIds.put(R.id.tvCustomDescription, 10);
    sViewsWithIds.put(R.id.tvCustomName, 9);
    sViewsWithIds.put(R.id.tvEdit, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RecyclerItemWorkModeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root plus the eleven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RecyclerItemWorkModeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both its slot number above and the widget type in the layout, or
    // inflation fails with a ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the library used to find the root, leaving it free for app code.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind() on the same view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it stays set until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Reports true for any id, though nothing is stored.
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
        // Only resets the flags under the lock; with no variables no view is written.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
