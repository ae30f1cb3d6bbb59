/*
 * Concrete binding for the bind-device row: it maps the root LinearLayout and one TextView, takes
 * the bean through setBean or setVariable, and on the next binding pass copies the bean's lock
 * name into the text and its select state into the root's background. Dirty bits are read and
 * cleared under the object's lock, and the views are updated after the lock is released.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.BR;
import com.briririo.smarthome.data.AegisBindStatusModel;

/**
 * Only mBean drives this row: bit 1 marks it changed, bit 2 forces a full rebind.
 */
public class RecyclerItemFingerprintBindDeviceBindingImpl extends RecyclerItemFingerprintBindDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public RecyclerItemFingerprintBindDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, 0 for the root and 1 for the TextView; no view has an id entry, so both are found
    // by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecyclerItemFingerprintBindDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
      // Assigns rather than ORs, so a pending bean bit is replaced; executeBindings still runs the
      // update because its mask covers both bits.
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
    // The cast throws ClassCastException when the id is BR.bean but the object is of another type;
    // any other id returns false and changes nothing.
    if (BR.bean == variableId) {
      setBean((AegisBindStatusModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The bean is stored before the flag is set, so the pass that reads the flag uses the new bean;
   * notifyPropertyChanged tells BR.bean listeners before the rebind is scheduled.
   */
  public void setBean(@Nullable AegisBindStatusModel Bean) {
    this.mBean = Bean;
    synchronized(this) {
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
    java.lang.String beanLockName = null;
    boolean beanIsSelect = false;
    AegisBindStatusModel bean = mBean;

    // Mask 0x3 covers both bits: after setBean the flags are 1 and 1 & 3 = 1, after invalidateAll
    // they are 2 and 2 & 3 = 2, so either way the row is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null bean leaves the defaults, so the text is set to null and bindBackground gets
        // false.
        if (bean != null) {
          beanLockName = bean.getLockName();
          beanIsSelect = bean.isSelect();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.briririo.smarthome.compaegis.AegisBindingAdapterKt.bindBackground(this.mboundView0, beanIsSelect);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanLockName);
    }
  }
}
