/*
 * Concrete binding for the sentry row. It resolves the root LinearLayout, a TextView and the
 * ImageView from the inflated view. On each rebind it copies the bean's dbName into the TextView
 * and passes its isSelect flag to bindBackground on the root. Changes are tracked in mDirtyFlags,
 * where bit 1 means setBean was called and bit 2 means everything is invalid. setBean and
 * invalidateAll set bits and request a rebind; executeBindings later reads and clears those bits
 * under the same lock.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.BR;
import com.briririo.smarthome.compaegis.R;
import com.briririo.smarthome.data.AegisBindStatusModel;

public class RecyclerItemSentryDataBindingImpl extends RecyclerItemSentryDataBinding {

  /**
   * No included layouts, so mapBindings gets no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 2 of the bindings array receives the view with id iv_device_name, while slots 0 and 1
    // are filled from the views' binding tags; the 3 in the constructor call is this array's size.
    sViewsWithIds.put(R.id.iv_device_name, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public RecyclerItemSentryDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerItemSentryDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
    );
    // initialize fields and views
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags left by layout processing; the root gets its own tag through
    // setRootTag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the all-invalid bit so the first executeBindings fills both views even before a bean is
    // set.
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
      // A non-null variable of another type makes this cast throw ClassCastException.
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
      // Flags are taken and zeroed under the lock, so a setBean arriving while views are being
      // written sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanDbName = null;
    boolean beanIsSelect = false;
    com.briririo.smarthome.data.AegisBindStatusModel bean = mBean;

    // Mask 0x3 covers both bits: flags of 2 after invalidateAll or of 1 after setBean both lead to
    // reading the bean.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean, isSelect stays false and the text is set to null.
        if (bean != null) {
          // read bean.isSelect
          beanIsSelect = bean.isSelect();
          // read bean.dbName
          beanDbName = bean.getDbName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.briririo.smarthome.compaegis.AegisBindingAdapterKt.bindBackground(this.mboundView0, beanIsSelect);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanDbName);
    }
  }
}
