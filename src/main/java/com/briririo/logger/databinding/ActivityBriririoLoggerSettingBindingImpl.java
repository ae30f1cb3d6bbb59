/*
 * Binds the logger setting screen's switch to MainViewModel.loggerEnable in both directions. The
 * view model is observed as local field 0; its change notifications set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits to decide whether to re-check the switch and
 * whether to install the listener that writes the switch state back through setLoggerEnable.
 */
package com.briririo.logger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.briririo.logger.BR;
import com.briririo.logger.MainViewModel;

public class ActivityBriririoLoggerSettingBindingImpl extends ActivityBriririoLoggerSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener logSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the user toggles the switch; the checked state is pushed into the view model only
    // when one is set, otherwise the toggle is not recorded anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.loggerEnable
      //         is viewModel.setLoggerEnable((boolean) callbackArg_0)
      boolean callbackArg_0 = logSwitch.isChecked();
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      MainViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModel.setLoggerEnable(((boolean) (callbackArg_0)));
      }
    }
  };
  // Stale state flags for binding data-bind expressions
  private long mDirtyFlags = -1;

  public ActivityBriririoLoggerSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills two slots: 0 holds the root ConstraintLayout and 1 the switch, as the
    // constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityBriririoLoggerSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (SwitchCompat) bindings[1]
        );
    this.logSwitch.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: only bit 0x4 is set, and it is the one bit that installs the
        // switch listener in executeBindings.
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
    // Only the viewModel id is accepted; any other id leaves state unchanged and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MainViewModel ViewModel) {
    // Moves observation from any old view model to the new one in slot 0, whose notifications
    // reach onFieldChange case 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MainViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
    // _all marks the whole view model dirty (0x1); a loggerEnable change sets 0x2; any other
    // property id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.loggerEnable) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving while bindings run sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoggerEnable = false;
    MainViewModel viewModel = mViewModel;

    // Example: a loggerEnable change leaves dirtyFlags at 0x2, so the getter is read and the
    // switch re-checked, while the 0x4 test below fails and the listener is not reinstalled. With
    // no view model the switch is set unchecked.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.loggerEnable
          viewModelLoggerEnable = viewModel.getLoggerEnable();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.logSwitch, viewModelLoggerEnable);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      CompoundButtonBindingAdapter.setListeners(this.logSwitch, (CompoundButton.OnCheckedChangeListener)null, logSwitchandroidCheckedAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.loggerEnable
      flag 2 (0x4L): null
    flag mapping end*/
}
