/*
 * Concrete binding for fragment_keypad_finger_set_finger_use that finds six views by ID once and
 * passes them to the abstract parent. A static SparseIntArray assigns each ID a slot; mapBindings
 * fills a seven-slot array from the root hierarchy, with the root LinearLayout at slot 0, and the
 * private constructor casts each slot to the type the parent expects. The dirty-flag methods then
 * run a cycle with no expressions to apply, so executeBindings only resets the flags.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.R;

public class FragmentKeypadFingerSetFingerUseBindingImpl extends FragmentKeypadFingerSetFingerUseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slots follow the order of the IDs, not the parent's parameters: cLayoutUse takes slot
    // 1, while btnFingerUseSave, the first parameter, takes slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cLayoutUse, 1);
    sViewsWithIds.put(R.id.cLayoutOperation, 2);
    sViewsWithIds.put(R.id.tvOperationHelpLick, 3);
    sViewsWithIds.put(R.id.btnFingerUseSave, 4);
    sViewsWithIds.put(R.id.ivSelectedOperation, 5);
    sViewsWithIds.put(R.id.ivSelected, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentKeypadFingerSetFingerUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six mapped IDs; a new entry in the map needs this count
    // raised too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentKeypadFingerSetFingerUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read from its mapped slot: bindings[4] as the Button, bindings[2] and
    // bindings[1] as the two Views, bindings[6] and bindings[5] as the ImageViews, and bindings[3]
    // as the TextView. Swapping two indices would give a ClassCastException or a field holding the
    // wrong view.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared so setRootTag can store this binding for later bind
    // lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the all-ones start value to 0x1 and schedules a first pass that changes nothing.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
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
      // Reset under the lock, so a concurrent invalidateAll is either taken by this pass or left
      // pending for the next one.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
