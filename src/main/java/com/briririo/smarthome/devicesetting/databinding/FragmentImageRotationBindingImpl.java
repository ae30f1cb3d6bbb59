/*
 * Creates FragmentImageRotationBinding from an inflated tree. mapBindings places the root in slot
 * 0 and each view with an id in the slot given by sViewsWithIds. The private constructor then
 * casts those slots into the superclass's parameter order. With no variables or observed fields,
 * the flag methods only record whether a rebind is pending.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_image_rotation layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentImageRotationBindingImpl extends FragmentImageRotationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 1 through 16 are each used once. For example, riOriginal sits at 13 and bindings[13] is
   * the thirteenth view argument, which the superclass assigns to riOriginal.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerReload, 2);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerContainer, 8);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerSurface, 1);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerVideoPlayContainer, 5);
    sViewsWithIds.put(R.id.flCommonVideoRenderLoadingContainer, 9);
    sViewsWithIds.put(R.id.ivCommonVideoRenderContainerVideoPlay, 4);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleInSide, 11);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleOutSide, 10);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerLive, 12);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoRefresh, 3);
    sViewsWithIds.put(R.id.riFlipHorizontal, 15);
    sViewsWithIds.put(R.id.riFlipVertical, 14);
    sViewsWithIds.put(R.id.riOriginal, 13);
    sViewsWithIds.put(R.id.riRotate, 16);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOffline, 7);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOfflineErrorCode, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentImageRotationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the root slot 0 plus the highest slot, 16. A view mapped beyond 16 needs this count
    // raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * The order of the casts must match the superclass parameter list: riFlipHorizontal comes from
   * slot 15, riFlipVertical from 14 and riRotate from 16.
   */
  private FragmentImageRotationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[3]
      , (com.briririo.smarthome.base.wiget.RotateImgItem) bindings[15]
      , (com.briririo.smarthome.base.wiget.RotateImgItem) bindings[14]
      , (com.briririo.smarthome.base.wiget.RotateImgItem) bindings[13]
      , (com.briririo.smarthome.base.wiget.RotateImgItem) bindings[16]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    // The root in slot 0 is cast to LinearLayout and has its tag cleared after mapping. setRootTag
    // then stores this binding on it, so bind on the same view returns this instance.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with bit 0 set, so the first rebind pass runs executeBindings and leaves the flags at
    // 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag bit. requestRebind then queues executeBindings rather than calling
        // it directly.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings has cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and keeps nothing, returning true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags under the lock shared with invalidateAll. With no expressions
    // bound, clearing them is all this does.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
