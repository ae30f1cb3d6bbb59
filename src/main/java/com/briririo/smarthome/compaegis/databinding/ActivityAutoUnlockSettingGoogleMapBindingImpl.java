/*
 * Maps the seven views of activity_auto_unlock_setting_google_map into slots and passes six of
 * them to the base class. The layout binds no variables and watches no fields, so a rebind pass
 * only clears mDirtyFlags and never writes to a view.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class ActivityAutoUnlockSettingGoogleMapBindingImpl extends ActivityAutoUnlockSettingGoogleMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers differ from the constructor's argument order: uisbAutoUnlock sits in slot 2 but
    // is the last argument, so both lists must change together.
    sViewsWithIds.put(R.id.llBack, 1);
    sViewsWithIds.put(R.id.uisbAutoUnlock, 2);
    sViewsWithIds.put(R.id.llLocationDetail, 3);
    sViewsWithIds.put(R.id.locatioView, 4);
    sViewsWithIds.put(R.id.tvAutoLockHelp, 5);
    sViewsWithIds.put(R.id.tvLocationDetail, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAutoUnlockSettingGoogleMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 plus the six ids above at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAutoUnlockSettingGoogleMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[2]);
    // The root LinearLayout stays private, and setRootTag below links the root view to this
    // binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough, since no variable has a bit of its own.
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
    // Clearing the flags is all that happens, so hasPendingBindings turns false after this pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
