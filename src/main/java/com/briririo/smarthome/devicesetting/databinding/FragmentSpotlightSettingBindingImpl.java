/*
 * Builds the spotlight setting binding by scanning the inflated tree once for the root
 * LinearLayout and three id-tagged views. It then passes them up to the parent's final fields.
 * With no layout variables, binding work reduces to setting and clearing a dirty flag around
 * requestRebind.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentSpotlightSettingBindingImpl extends FragmentSpotlightSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers start at 1 because slot 0 holds the root, which gives mapBindings an array size
   * of 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.mcvSpotlightLinkage, 2);
    sViewsWithIds.put(R.id.mcvSpotlightParameter, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSpotlightSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSpotlightSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Card slots 2 and 3 go before the title in slot 1 to follow the parent constructor's
    // parameter order.
    super(bindingComponent, root, 0
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
      , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind makes hasPendingBindings true until the scheduled
        // executeBindings clears it.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
