/*
 * Concrete binding for the device name layout. The static table gives btnSetAegisDevName,
 * ciAegisDevName, llAegisDeviceName and titleTextView slots 1 to 4, and slot 0 holds the root
 * LinearLayout. mapBindings fills a five-slot array from the view tree, and the constructor passes
 * those views to the base class, clears the root tag and requests one rebind. With no variables,
 * executeBindings only reads and clears the dirty flag.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisDeviceNameBindingImpl extends FragmentAegisDeviceNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnSetAegisDevName, 1);
    sViewsWithIds.put(R.id.ciAegisDevName, 2);
    sViewsWithIds.put(R.id.llAegisDeviceName, 3);
    sViewsWithIds.put(R.id.titleTextView, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAegisDeviceNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is one root slot plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAegisDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the slot order and the base parameter order match: bindings[1] is the Button,
    // bindings[2] the CommonItem, bindings[3] the LinearLayout and bindings[4] the TitleTextView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.briririo.smarthome.base.wiget.CommonItem) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that it can later be looked up from that view.
    setRootTag(root);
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
    // Every id is reported as set, and no field changes.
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
      // Reading and resetting inside one lock keeps a concurrent invalidateAll from being lost
      // between the two steps.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
