/*
 * Creates the fragment_sensitivity_auto binding by collecting nineteen views, the root
 * LinearLayout plus eighteen with ids, into an array and passing them to the abstract class. The
 * id table numbers the views 1 to 18 in the same order as the abstract class's fields, so the
 * constructor reads bindings[1] through bindings[18] in sequence. After the casts, it clears the
 * root tag, records this binding on the root and sets its one dirty flag. That schedules a pass
 * that only resets the flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_sensitivity_auto layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentSensitivityAutoBindingImpl extends FragmentSensitivityAutoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so numbering starts at 1. For example, scopeView gets 12 and is
    // read as bindings[12], then cast to DetectScopeView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnStartAuto, 1);
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerPrivacySetting, 2);
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerReload, 3);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerContainer, 4);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerSurface, 5);
    sViewsWithIds.put(R.id.flCommonVideoRenderLoadingContainer, 6);
    sViewsWithIds.put(R.id.ivCommonVideoRenderContainerDefaultSrc, 7);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleInSide, 8);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleOutSide, 9);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoPrivacy, 10);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoRefresh, 11);
    sViewsWithIds.put(R.id.scopeView, 12);
    sViewsWithIds.put(R.id.tvAutoDesc, 13);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOffline, 14);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOfflineErrorCode, 15);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerPrivacyCode, 16);
    sViewsWithIds.put(R.id.tvCustomSetting, 17);
    sViewsWithIds.put(R.id.tvSettingHelp, 18);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSensitivityAutoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the root plus the eighteen ids, so the count must always be one more than the highest
    // slot, 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentSensitivityAutoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's real class, or construction throws ClassCastException. For
    // example, bindings[6] is cast to LinearLayout even though it feeds
    // flCommonVideoRenderLoadingContainer.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (com.briririo.smarthome.customizeview.DetectScopeView) bindings[12]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag so setRootTag can record this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, after every field is assigned, so the scheduled pass sees a complete binding.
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
        // Zeroing under the monitor means an invalidateAll that arrives afterwards leaves the flag
        // set for the next pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
