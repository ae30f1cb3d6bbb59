/*
 * Turns an inflated fragment_install_adjustment view tree into typed view references, and tracks
 * rebinds for a layout that has no variables or expressions. A static table gives each view id a
 * slot in an array. mapBindings walks the tree and fills a 25-slot array, and the private
 * constructor casts each slot into a superclass field. The constructor then tags the root and
 * marks one pending rebind. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock: invalidation sets it to 1, and executeBindings clears it
 * without updating any view.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_install_adjustment layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentInstallAdjustmentBindingImpl extends FragmentInstallAdjustmentBinding {

  /**
   * Null because no included layouts are declared, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; slot 0 is left for the root.
    // Each value must match the index cast in the private constructor. For example,
    // btnAdjustGuideDone is put at 2 and read back as bindings[2] for the first Button argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnAdjustGuideDone, 2);
    sViewsWithIds.put(R.id.btnNext, 8);
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerPrivacySetting, 10);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerContainer, 4);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerSurface, 3);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerVideoPlayContainer, 13);
    sViewsWithIds.put(R.id.flCommonVideoRenderLoadingContainer, 18);
    sViewsWithIds.put(R.id.flWiFiTest, 5);
    sViewsWithIds.put(R.id.ivAdjustWifiSignal, 17);
    sViewsWithIds.put(R.id.ivCommonVideoRenderContainerVideoPlay, 16);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleInSide, 20);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleOutSide, 19);
    sViewsWithIds.put(R.id.ivWiFiTestIcon, 6);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoPrivacy, 9);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoRefresh, 12);
    sViewsWithIds.put(R.id.llDirectionTestContent, 21);
    sViewsWithIds.put(R.id.llSignalTestContent, 22);
    sViewsWithIds.put(R.id.recommendTips, 7);
    sViewsWithIds.put(R.id.steeringWhell, 1);
    sViewsWithIds.put(R.id.tvAdjustWifiSignalTips, 24);
    sViewsWithIds.put(R.id.tvAdjustWifiSignalTitle, 23);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOffline, 14);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOfflineErrorCode, 15);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerPrivacyCode, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentInstallAdjustmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 25 because the highest slot in the table is 24 and slot 0 holds the root.
    // Adding a view at slot 25 would need this raised to 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentInstallAdjustmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. The 0 is the count of
    // observed local fields, which is why onFieldChange never reacts. Same-typed neighbours, such
    // as the five ImageViews, would accept a swapped index without any cast error.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[8]
      , (androidx.cardview.widget.CardView) bindings[10]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[22]
      , (android.widget.TextView) bindings[7]
      , (com.briririo.smarthome.base.wiget.SteeringWheel) bindings[1]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[11]
      );
    // mapBindings has already put the root LinearLayout in slot 0, so its tag is cleared, and
    // setRootTag then records this binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already run after super(), so this replaces the all-ones start value
    // with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is written inside the lock and the rebind is requested outside it; executeBindings
    // takes the same lock to read it.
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
    // Returns true for any id and stores nothing, because the layout declares no variables.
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
        // Reads and clears the flags in one locked step, so a later invalidation waits for the
        // next pass; no view changes.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
