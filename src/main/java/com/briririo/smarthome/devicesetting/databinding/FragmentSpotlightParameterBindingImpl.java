/*
 * Concrete binding for the spotlight parameter layout: its constructor walks the inflated tree
 * once, gathers the root and five id-tagged views into an array, and hands them to the parent's
 * final fields. The layout has no variables or observed fields, so the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentSpotlightParameterBindingImpl extends FragmentSpotlightParameterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.sbSpotlightLuminance, 2);
    sViewsWithIds.put(R.id.sbSpotlightDuration, 3);
    sViewsWithIds.put(R.id.pbBindingDevice, 4);
    sViewsWithIds.put(R.id.btnTry, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentSpotlightParameterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSpotlightParameterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields; each cast index must match the slot set in sViewsWithIds, for
    // example btnTry in slot 5 and titleTextView in slot 1.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[5]
      , (android.widget.ProgressBar) bindings[4]
      , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[3]
      , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[2]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding to
    // root so a later bind on the same view returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs; the
        // field starts as all ones but the constructor lowers it to 1 here.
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
    // Stores nothing and returns true for any variable id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
