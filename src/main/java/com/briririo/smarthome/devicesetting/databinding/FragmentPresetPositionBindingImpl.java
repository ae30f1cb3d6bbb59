/*
 * Maps an inflated fragment_preset_position tree into sixteen typed fields, and keeps rebind
 * bookkeeping for a layout without variables. The id table assigns slots 1 to 16, out of field
 * order. mapBindings fills a 17-slot array, and the private constructor reads each field's slot by
 * its table index. The constructor then clears the root tag, records the binding on the root and
 * marks one rebind. executeBindings clears that mark without updating views.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_preset_position layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentPresetPositionBindingImpl extends FragmentPresetPositionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots are not in argument order: btDeletePresetPosition is the first constructor argument
    // but sits at slot 15, and btSavePresetPosition sits at 14.
    sViewsWithIds.put(R.id.btDeletePresetPosition, 15);
    sViewsWithIds.put(R.id.btSavePresetPosition, 14);
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerPrivacySetting, 10);
    sViewsWithIds.put(R.id.cvCommonVideoRenderContainerReload, 2);
    // flCommonVideoRenderContainerContainer has the highest slot, 16, which sets the array size
    // below.
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerContainer, 16);
    sViewsWithIds.put(R.id.flCommonVideoRenderContainerSurface, 1);
    sViewsWithIds.put(R.id.flCommonVideoRenderLoadingContainer, 6);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleInSide, 8);
    sViewsWithIds.put(R.id.ivCommonVideoRenderLoadingCircleOutSide, 7);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoPrivacy, 9);
    sViewsWithIds.put(R.id.llCommonVideoRenderContainerVideoRefresh, 3);
    sViewsWithIds.put(R.id.llPresetPositionTurnLeft, 12);
    sViewsWithIds.put(R.id.llPresetPositionTurnRight, 13);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOffline, 4);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerOfflineErrorCode, 5);
    sViewsWithIds.put(R.id.tvCommonVideoRenderContainerPrivacyCode, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentPresetPositionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is 17: the highest slot, 16, plus one, with slot 0 being the root that the table
    // leaves out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentPresetPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index repeats its table slot. For example, the second FrameLayout argument reads
    // bindings[16] and the third reads bindings[1].
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[15]
      , (android.widget.Button) bindings[14]
      , (androidx.cardview.widget.CardView) bindings[10]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[16]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[3]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[11]
      );
    // Slot 0 is the root LinearLayout; after clearing its tag, setRootTag records this binding on
    // the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 1, so one rebind is pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending rebind, and bit 0 is the only bit used.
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
    // Returns true for any id without storing anything; the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing in one locked step keeps an invalidation that arrives later for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
