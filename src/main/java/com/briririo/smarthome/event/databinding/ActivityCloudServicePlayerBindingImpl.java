/*
 * Concrete binding for the cloud player layout. It finds the web view by id, clears the root's
 * layout tag and marks itself dirty so that a rebind is scheduled. The layout declares no
 * variables, so binding only resets mDirtyFlags.
 */
package com.briririo.smarthome.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.event.R;

public class ActivityCloudServicePlayerBindingImpl extends ActivityCloudServicePlayerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the web view's id to slot 1 of the bindings array; slot 0 holds the root FrameLayout.
    sViewsWithIds.put(R.id.cloudPlayerWebView, 1);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Bit 0x1 means a full rebind is pending. The value is -1 until the constructor calls
   * invalidateAll and 0 once executeBindings has run.
   */
  private long mDirtyFlags = -1L;

  public ActivityCloudServicePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus the one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityCloudServicePlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.briririo.bridgemodule.jsbridge.BSBridgeWebView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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

  /**
   * This layout has no variable ids, so nothing is stored and true is returned for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
