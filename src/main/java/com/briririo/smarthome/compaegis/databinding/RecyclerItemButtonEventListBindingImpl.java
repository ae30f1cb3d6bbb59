/*
 * Renders one button event row from a ButtonEventListItemModel. setBean stores the model and sets
 * bit 1, and the next executeBindings reads the image resource, title, content and check state and
 * applies them to two ImageViews and two TextViews. The image goes through the btnEventImg
 * adapter, the texts go through TextViewBindingAdapter, and the check flag toggles the trailing
 * icon's visibility. Flag access is guarded by the object's lock, and each pass takes and clears
 * the flags together.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.BR;
import com.briririo.smarthome.compaegis.repository.ButtonEventListItemModel;

/**
 * Only mBean drives this row: bit 1 marks it changed, bit 2 forces a full rebind.
 */
public class RecyclerItemButtonEventListBindingImpl extends RecyclerItemButtonEventListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.ImageView mboundView4;

  private long mDirtyFlags = -1L;

  public RecyclerItemButtonEventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RecyclerItemButtonEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 2, the value the constructor leaves behind, so every new row gets one full pass.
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
      setBean((ButtonEventListItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable ButtonEventListItemModel Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 1 joins any pending bit: a row already invalidated goes from 2 to 3 and still gets
      // only one pass.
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
    // These defaults apply when the bean is null: image resource 0, null texts and false for the
    // check.
    int beanImgRes = 0;
    java.lang.String beanTitle = null;
    java.lang.String beanContent = null;
    boolean beanIsCheck = false;
    ButtonEventListItemModel bean = mBean;

    // Example: a bean with isCheck true sets the flags to 1, 1 & 3 passes, and the four getters
    // are each read once for this pass.
    if ((dirtyFlags & 0x3L) != 0) {
        if (bean != null) {
          beanImgRes = bean.getImgRes();
          beanTitle = bean.getTitle();
          beanContent = bean.getContent();
          beanIsCheck = bean.isCheck();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      com.briririo.smarthome.compaegis.repository.ButtonEventListItemModelKt.btnEventImg(this.mboundView1, beanImgRes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanContent);
      // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
      // the check state changes.
      this.mboundView4.setVisibility(beanIsCheck ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
  }
}
