/*
 * Renders one AegisBindStatusModel into a list row. setBean stores the bean and sets a dirty bit,
 * and requestRebind schedules executeBindings. That pass copies isSelect into the root's
 * background and getDbName into the TextView. mDirtyFlags is the state every method shares, and it
 * is only read or changed under synchronized(this).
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
import com.briririo.smarthome.data.AegisBindStatusModel;

/**
 * Only mBean drives this layout: bit 1 marks the bean changed, bit 2 forces a full rebind.
 */
public class RecyclerItemAegisBindSentryBindingImpl extends RecyclerItemAegisBindSentryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ivDeviceIcon is found by its id and put in slot 2, and the root and the TextView take slots
    // 0 and 1, which is why mapBindings asks for 3 slots.
    sViewsWithIds.put(R.id.ivDeviceIcon, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public RecyclerItemAegisBindSentryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerItemAegisBindSentryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
    );
    // initialize fields and views
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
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
      // Any other variableId returns false, and a value that isn't an AegisBindStatusModel fails
      // this cast with a ClassCastException.
      setBean((AegisBindStatusModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable AegisBindStatusModel Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // OR keeps any pending bit: a bean set before the first pass gives 2 | 1 = 3, and 3 & 0x3 is
      // non-zero, so one pass covers both.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers 0 observable fields, so changes made inside the bean never rebind
    // the row; only setBean or invalidateAll do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean beanIsSelect = false;
    java.lang.String beanName = null;
    com.briririo.smarthome.data.AegisBindStatusModel bean = mBean;

    if ((dirtyFlags & 0x3L) != 0) {
        // For a null bean the defaults stay, so bindBackground gets false and the TextView gets
        // null.
        if (bean != null) {
          // read bean.isSelect()
          beanIsSelect = bean.isSelect();
          // read bean.getDbName()
          beanName = bean.getDbName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.briririo.smarthome.compadddevice.calibrate.SelectSentryBindBindingAdapterKt.bindBackground(this.mboundView0, beanIsSelect);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
    }
  }
}
