/*
 * Fills a password management row from its bean: the nickname goes into one TextView, and the
 * create time goes into another through the module's text adapter. setBean sets dirty bit 1, and
 * invalidateAll sets bit 2. Either one schedules a rebind, after which executeBindings takes and
 * clears the bits under the lock. Whenever the result is nonzero under mask 0x3, it reads both
 * values and writes both views.
 */
package com.briririo.smarthome.compkeypad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.BR;
import com.briririo.smarthome.data.KeypadQueryPasswordListModel;

/**
 * Only mBean drives this row: bit 1 marks it changed, bit 2 forces a full rebind.
 */
public class ItemPwdManagementBindingImpl extends ItemPwdManagementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * The all-ones start is replaced by 2 from the constructor's invalidateAll before any pass.
   */
  private long mDirtyFlags = -1L;

  public ItemPwdManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root and two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPwdManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Last step, after every view field is assigned, so the first pass writes into complete
    // fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.bean == variableId) {
      // Any other id returns false. A value of another class throws ClassCastException here.
      setBean((KeypadQueryPasswordListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable KeypadQueryPasswordListModel Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // ORed so an earlier bit 2 is kept: 2 | 1 = 3, and either bit makes the next pass refresh
      // the row.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.bean);
    // Notifies listeners of BR.bean first, then schedules the pass that writes the views.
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
      // The flags are copied and zeroed in one locked step, so a setBean during the pass sets a
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String beanNickname = null;
    // Defaults for a null bean: a null nickname and a create time of 0, both still written to the
    // views.
    long beanCreateTime = 0;
    KeypadQueryPasswordListModel bean = mBean;

    // Example: setBean on a fresh row gives 2 | 1 = 3, and 3 & 0x3 = 3, so both getters run. After
    // the pass the flags are 0 and hasPendingBindings is false.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          beanNickname = bean.getNickname();
          beanCreateTime = bean.getCreateTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanNickname);
      // The raw long goes through the module's text adapter and is 0 when the bean is null.
      com.briririo.smarthome.compkeypad.DataBindingUtilsKt.text(this.mboundView2, beanCreateTime);
    }
  }
}
