/*
 * Maps an inflated fragment_pir_setting tree into fifteen typed fields, and tracks pending rebinds
 * for a layout with no variables. The id table numbers the views 1 to 15 in the same order as the
 * constructor arguments. mapBindings fills a 16-slot array, and the private constructor casts
 * every slot, clears and sets the root tags, and marks one rebind. executeBindings later clears
 * the flag without touching views, and hasPendingBindings reports whether it has run since the
 * last invalidateAll.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_pir_setting layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentPirSettingBindingImpl extends FragmentPirSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots here run 1 to 15 in argument order, so a new view needs both a table entry and a
    // matching cast at the same position.
    sViewsWithIds.put(R.id.btDeviceDelete, 1);
    sViewsWithIds.put(R.id.csiDeviceAlarm, 2);
    sViewsWithIds.put(R.id.csiDeviceBattery, 3);
    sViewsWithIds.put(R.id.csiDeviceGateway, 4);
    sViewsWithIds.put(R.id.csiDeviceName, 5);
    sViewsWithIds.put(R.id.csiDeviceNotification, 6);
    sViewsWithIds.put(R.id.csiDevicePresetPosition, 7);
    sViewsWithIds.put(R.id.csiDeviceShowHome, 8);
    sViewsWithIds.put(R.id.csiDeviceStatus, 9);
    sViewsWithIds.put(R.id.llDeviceOnline, 10);
    sViewsWithIds.put(R.id.tvDeviceName, 11);
    sViewsWithIds.put(R.id.tvNotificationName, 12);
    sViewsWithIds.put(R.id.tvNotificationTips, 13);
    sViewsWithIds.put(R.id.uisMessageNotification, 14);
    sViewsWithIds.put(R.id.viewDevicePresetPosition, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentPirSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is 16: fifteen id slots plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentPirSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 9 are all CustomSettingItem, so swapping two indices would pass the cast and wire
    // the wrong row to a field.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[8]
      , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[14]
      , (android.view.View) bindings[15]
      );
    // The root LinearLayout comes from slot 0, which is not in the id table.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a pending rebind; bit 0 is the only flag used.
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
    // Every variable id is accepted and nothing is kept, because the layout declares none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags together means an invalidateAll that arrives during the
        // pass is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
