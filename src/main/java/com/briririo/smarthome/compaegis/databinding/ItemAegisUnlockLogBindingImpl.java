/*
 * Fills an unlock log row from its SLLogModel. setBean or setVariable stores the bean and raises a
 * dirty bit, and executeBindings later reads the action type, nickname and timestamp and pushes
 * them into the three TextViews. The action and time go through the logAction and logTime
 * adapters, while the nickname is set as plain text. All flag reads and writes happen under the
 * object's lock, and executeBindings copies and clears the flags in one step, so a change that
 * arrives during a pass schedules another one.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.BR;
import com.briririo.smarthome.data.SLLogModel;

/**
 * Only mBean drives this row: bit 1 marks it changed, bit 2 forces a full rebind.
 */
public class ItemAegisUnlockLogBindingImpl extends ItemAegisUnlockLogBinding {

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

  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1L;

  public ItemAegisUnlockLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAegisUnlockLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses plain assignment, so any pending bean bit is replaced, but the 0x3 mask in
      // executeBindings still covers bit 2.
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
    // Any other id returns false, telling the caller this row has no such variable.
    if (BR.bean == variableId) {
      setBean((SLLogModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable SLLogModel Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR-ing keeps a pending invalidateAll bit: flags of 2 become 3, and both pass the 0x3 test.
      mDirtyFlags |= 1L;
    }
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
    java.lang.Integer beanActType = null;
    java.lang.String beanNickName = null;
    java.lang.Long beanTimestamp = null;
    SLLogModel bean = mBean;

    // Example: after setBean(null) the flags are 1, and 1 & 3 is nonzero; since bean is null, all
    // three values stay null and are still passed to the views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          beanActType = bean.getActType();
          beanNickName = bean.getNickName();
          beanTimestamp = bean.getTimestamp();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // logAction takes the boxed Integer, so it receives null when the bean is missing.
      com.briririo.smarthome.compaegis.settings.UnlockLogBindingAdapterKt.logAction(this.mboundView1, beanActType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNickName);
      com.briririo.smarthome.compaegis.settings.UnlockLogBindingAdapterKt.logTime(this.mboundView3, beanTimestamp);
    }
  }
}
