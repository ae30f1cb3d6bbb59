/*
 * Implements the talk volume binding for a layout without binding expressions. mapBindings fills
 * three slots: the root LinearLayout at 0 and, through sViewsWithIds, the title at 1 and the seek
 * bar at 2. The dirty flag only records that a first pass is due, and executeBindings simply
 * clears it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public class FragmentTalkVolumeBindingImpl extends FragmentTalkVolumeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Both child views are found by id, so they need no binding tags.
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.sbTalkVolume, 2);
  }

  private long mDirtyFlags = -1L;

  /**
   * Slot 0 of the bindings array, the layout's root, kept so its binding tag can be cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTalkVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentTalkVolumeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SignSeekBar) bindings[2]
        , (TitleTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 makes hasPendingBindings report true until the next pass.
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
    // There are no expressions to evaluate, so a pass only marks the bindings as current.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
