/*
 * Concrete binding for fragment_aegis_home. Its static table registers ten view ids, and
 * mapBindings places them in slots 1 to 10 of an eleven-slot array, with slot 0 holding the root
 * ConstraintLayout. The constructor passes slots 1 to 10 to the base class in that order, clears
 * the root tag and requests one rebind. No variables or observable fields exist, so
 * executeBindings only clears the dirty flag.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisHomeBindingImpl extends FragmentAegisHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The indices 1 to 10 follow the same name order as the base constructor, so bindings[n] lines
    // up with the n-th view parameter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cpAegisHomeProgress, 1);
    sViewsWithIds.put(R.id.ivAegisHomeBlueIcon, 2);
    sViewsWithIds.put(R.id.ivAegisHomeErrorDescription, 3);
    sViewsWithIds.put(R.id.ivAegisHomeLockStatusIcon, 4);
    sViewsWithIds.put(R.id.ivAegisHomeWiFiIcon, 5);
    sViewsWithIds.put(R.id.llAegisLowBatteryTips, 6);
    sViewsWithIds.put(R.id.tvAegisHomeBattery, 7);
    sViewsWithIds.put(R.id.tvAegisHomeLockStatus, 8);
    sViewsWithIds.put(R.id.tvAegisHomeLowBattery, 9);
    sViewsWithIds.put(R.id.tvAegisHomeTapStatusText, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAegisHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots are the root at 0 plus the ten registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentAegisHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]);
    // The cast must match the layout's root element, which here is a ConstraintLayout.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty once, so the first rebind is scheduled as soon as the binding
    // exists.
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
    // Every variable id is reported as accepted, and nothing is kept.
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
      // Clearing the flag under the lock makes hasPendingBindings return false from now until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
