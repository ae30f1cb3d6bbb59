/*
 * Creates the fragment_sd_card binding by collecting the root and eight id-carrying views into a
 * nine-slot array and passing them to the abstract class's fields. The static table maps each view
 * id to its slot, mapBindings fills the array from it, and the private constructor casts each slot
 * to its view type. The binding then records itself on the root and sets its one dirty flag, so a
 * first binding pass is scheduled. executeBindings only clears that flag, because the layout binds
 * no expressions.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_sd_card layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentSdCardBindingImpl extends FragmentSdCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so ids start at 1. For example, tvSDStatus maps to 1, so
    // bindings[1] becomes the tvSDStatus field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.CCPSdCard, 4);
    sViewsWithIds.put(R.id.btnFormatSdCard, 8);
    sViewsWithIds.put(R.id.clHaveSDCard, 3);
    sViewsWithIds.put(R.id.clNoSDCard, 2);
    sViewsWithIds.put(R.id.tvAvaliable, 6);
    sViewsWithIds.put(R.id.tvSDStatus, 1);
    sViewsWithIds.put(R.id.tvTotal, 5);
    sViewsWithIds.put(R.id.tvUsed, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots hold the root plus the eight ids listed above, so adding an id means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentSdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.briririo.smarthome.base.wiget.CustomCircleProgressBar) bindings[4]
      , (android.widget.Button) bindings[8]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind sees every field already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
