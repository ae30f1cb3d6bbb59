/*
 * Builds FragmentImageParametersBinding from an inflated view tree by mapping each view with an id
 * to a fixed slot in an array. The slots are then passed to the superclass constructor in its
 * parameter order. mapBindings fills a 31-slot array from sViewsWithIds, and slot 0 is the root
 * LinearLayout kept in mboundView0. The layout binds no variables and observes no fields, so the
 * dirty-flag methods only track whether a rebind is pending and executeBindings only clears that
 * state.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_image_parameters layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentImageParametersBindingImpl extends FragmentImageParametersBinding {

  /**
   * Null means no included layouts need bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 30 are each used once, and
   * slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, cvCommonVideoRenderContainerPrivacySetting goes to slot 11. The private
    // constructor passes bindings[11] as its first view argument, which the superclass stores in
    // the field of that name. Changing a number here without changing the matching index below
    // puts the wrong view into a field or makes the cast fail.
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerPrivacySetting, 11);
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerReload, 9);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerContainer, 22);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerSurface, 1);
    sViewsWithIds.put(R.id.flCommonVideoRenderLoadingContainer, 27);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleInSide, 29);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleOutSide, 28);
    sViewsWithIds.put(R.id.ivImageParameterIndicatorBrightness, 16);
    sViewsWithIds.put(R.id.ivImageParameterIndicatorContrast, 17);
    sViewsWithIds.put(R.id.ivImageParameterIndicatorSaturation, 18);
    sViewsWithIds.put(R.id.ivImageParameterIndicatorSharpness, 19);
    sViewsWithIds.put(R.id.llCommonPortraitLiveViewPrivacyContainer, 24);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerLive, 30);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoPrivacy, 25);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoRefresh, 10);
    sViewsWithIds.put(R.id.llCommonVideoResolutionList, 23);
    sViewsWithIds.put(R.id.rbImageParameterBrightness, 12);
    sViewsWithIds.put(R.id.rbImageParameterContrast, 13);
    sViewsWithIds.put(R.id.rbImageParameterSaturation, 14);
    sViewsWithIds.put(R.id.rbImageParameterSharpness, 15);
    sViewsWithIds.put(R.id.rgImageParameterContainer, 8);
    sViewsWithIds.put(R.id.sbImageParameter, 7);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerCurrentResolution, 2);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOffline, 21);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOfflineErrorCode, 20);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerPrivacyCode, 26);
    sViewsWithIds.put(R.id.tvCommonVideoResolutionAuto, 3);
    sViewsWithIds.put(R.id.tvCommonVideoResolutionHdto, 4);
    sViewsWithIds.put(R.id.tvCommonVideoResolutionSd, 5);
    sViewsWithIds.put(R.id.tvCommonVideoResolutionTs, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 31 is the slot count: the root at 0 plus the highest slot number used, 30. A new id mapped to
   * slot 31 would need this raised to 32.
   */
  public FragmentImageParametersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Each bindings[i] is cast to the type the superclass expects at that position. The 0 passed as
   * local field count matches onFieldChange never having a field to react to.
   */
  private FragmentImageParametersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[11]
      , (android.widget.FrameLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[22]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.LinearLayout) bindings[30]
      , (android.widget.LinearLayout) bindings[25]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.ScrollView) bindings[23]
      , (android.widget.RadioButton) bindings[12]
      , (android.widget.RadioButton) bindings[13]
      , (android.widget.RadioButton) bindings[14]
      , (android.widget.RadioButton) bindings[15]
      , (android.widget.RadioGroup) bindings[8]
      , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    // Slot 0 holds the root view, cast to LinearLayout; the cast fails if the layout's root type
    // changes.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's view tag after mapBindings has read it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on the
    // same view finds this instance.
    setRootTag(root);
    // Marks the binding dirty at once, so the first rebind pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier flags with bit 0, the only flag this binding uses. For example,
        // the initial all-ones value becomes 0x1.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means a rebind is still owed. Once executeBindings sets the flags to
        // 0, this returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored: the id and value are ignored and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock as invalidateAll, so an invalidate from
    // another thread is not lost. There are no expressions to evaluate, so clearing the flags is
    // the only effect.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
