/*
 * Concrete binding for the activity_hs_network_config layout, with two mapped views and no
 * includes. Setters record values, and setClick sets a dirty bit under a lock. executeBindings
 * reads and clears all the bits in one locked step. It then calls the title bar adapter when the
 * listener bit 0x2 or the full-refresh bit 0x4 is set. setVariable routes BR.vm and BR.click to
 * the typed setters and reports false for any other id.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.binding_adapter.NetworkConfigBindingAdapterKt;
import com.briririo.smarthome.devicesetting.network.HSNetworkConfigViewModel;
import com.hjq.bar.OnTitleBarListener;

public class ActivityHsNetworkConfigBindingImpl extends ActivityHsNetworkConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActivityHsNetworkConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the two views into slot 0 (the root LinearLayout) and slot 1 (the TitleBar), matching
    // the superclass constructor's order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityHsNetworkConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[0]
      , (com.hjq.bar.TitleBar) bindings[1]
      );
    this.flFragmentContainer.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and falls inside the 0x6 mask in executeBindings, so the
        // next pass reapplies the listener even if setClick was never called.
        mDirtyFlags = 0x4L;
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
    // An unknown id returns false, which tells the caller that this layout has no such variable.
    if (BR.vm == variableId) {
      setVm((HSNetworkConfigViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((OnTitleBarListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HSNetworkConfigViewModel Vm) {
    this.mVm = Vm;
  }
  @Override
  public void setClick(@Nullable OnTitleBarListener Click) {
    this.mClick = Click;
    synchronized(this) {
      // Marks the listener bit. For example, flags of 0x0 become 0x2, and 0x2 & 0x6 is non-zero,
      // so the next pass hands the new listener to the title bar.
      mDirtyFlags |= 0x2L;
    }
    // Observers of the bindable click property are told before the rebind is scheduled.
    notifyPropertyChanged(BR.click);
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
      // The snapshot and the reset share one locked block, so a setter that runs during this pass
      // sets its bits for the next pass and they are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released; a null listener is passed on to the adapter as it is.
    OnTitleBarListener click = mClick;

    // Either the click bit (0x2) or the full-refresh bit (0x4) leads to the adapter call.
    if ((dirtyFlags & 0x6L) != 0) {
      NetworkConfigBindingAdapterKt.onTitleBack(this.titleBar, click);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
