/*
 * Fills a Wi-Fi list row from an APInfo. setBean stores the bean, sets dirty bit 0x1 and schedules
 * a rebind, and executeBindings later writes the SSID to the text view and passes the signal value
 * to APInfo.showSignalIcon for the image. Bit 0x2 stands for a full invalidate, so either a new
 * bean or invalidateAll triggers the writes. The layout has no ids, so the three views are held
 * only in private fields taken from their mapped slots.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * Shows bean.ssid and the signal icon for bean.signal.
 */
public class ItemDeviceSettingWifiListBindingImpl extends ItemDeviceSettingWifiListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Null because no view here carries an id; only views bound by expressions are mapped.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ItemDeviceSettingWifiListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout, the SSID text view and the signal image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDeviceSettingWifiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first frame writes whatever bean is present by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only BR.bean is accepted; any other id returns false and leaves the row untouched.
    if (BR.bean == variableId) {
        // A value that is not an APInfo fails here with a ClassCastException.
        setBean((com.briririo.smarthome.devicesetting.bean.APInfo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.briririo.smarthome.devicesetting.bean.APInfo Bean) {
    this.mBean = Bean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Fires the property change for BR.bean before scheduling the rebind.
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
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
        mDirtyFlags = 0;
    }
    com.briririo.smarthome.devicesetting.bean.APInfo bean = mBean;
    // Mask 0x3 covers both the bean bit and the invalidate bit; e.g. after setBean the flags are
    // 0x1, 0x1 & 0x3 is nonzero, and both views are written. A null bean skips both writes, so the
    // views keep what they showed before.
    if ((dirtyFlags & 0x3L) != 0 && bean != null) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bean.getSsid());
        // The icon choice lives in APInfo.showSignalIcon; this call only passes the raw signal
        // value.
        com.briririo.smarthome.devicesetting.bean.APInfo.showSignalIcon(this.mboundView2, bean.getSignal());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
