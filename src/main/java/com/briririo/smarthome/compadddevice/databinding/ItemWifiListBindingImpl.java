/*
 * Builds an ItemWifiListBinding from a seven-slot bindings array and renders the bean's SSID into
 * tvSSID. setBean or setVariable stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit was set, it reads getSsid and writes it with TextViewBindingAdapter.setText. The other five
 * views are only exposed as fields and are not bound to the bean.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.BR;
import com.briririo.smarthome.compadddevice.R;
import com.briririo.smarthome.data.APInfo;

/**
 * Only mBean drives this layout: bit 1 marks the bean changed, bit 2 forces a full rebind.
 */
public class ItemWifiListBindingImpl extends ItemWifiListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tvSSID is not listed. It is bound to the bean, so mapBindings puts it at slot 1 through its
    // layout tag instead of its id.
    sViewsWithIds.put(R.id.ll_not_recommend_wifi_label, 2);
    sViewsWithIds.put(R.id.rlWifiListItem, 3);
    sViewsWithIds.put(R.id.ivWifiIcon, 4);
    sViewsWithIds.put(R.id.iv_imgauth, 5);
    sViewsWithIds.put(R.id.tv_imgsignal, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemWifiListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are seven slots: the root at 0, tvSSID at 1 and the five listed ids at 2 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemWifiListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[1]
    );
    // initialize fields and views
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that mapBindings used to find tvSSID, now that the view is held in a field.
    this.tvSSID.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending bit 0x1 is dropped. Since 0x2 alone still
      // passes the 0x3 mask, the text is written anyway.
      mDirtyFlags = 2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.bean is accepted. Any other id returns false and leaves the binding unchanged, and a
    // value of the wrong type throws ClassCastException at the cast.
    if (BR.bean == variableId) {
      setBean((APInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable APInfo Bean) {
    // The bean is assigned before the dirty bit is set, and executeBindings reads mBean only after
    // it has taken the flags.
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    // Observers of BR.bean are told first, then a rebind is requested; the view is not updated
    // inside this method.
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
      // The flags are copied and cleared in one locked step. A setBean that arrives during the
      // pass therefore sets a fresh bit and requests another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanSsid = null;
    com.briririo.smarthome.data.APInfo bean = mBean;

    // For example, a setBean before the first pass leaves 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is not 0,
    // so the SSID is read. A later pass with no change finds 0 and writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves beanSsid null, and that null is what setText receives.
        if (bean != null) {
          // read bean.getSsid()
          beanSsid = bean.getSsid();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSSID, beanSsid);
    }
  }
}
