/*
 * Concrete binding for fragment_binding_device. The public constructor fills an eleven-slot array
 * with mapBindings, with the ScrollView root in slot 0 and the ten views with ids after it. It
 * casts the ten views into the parent constructor and keeps the root in a private field. Nothing
 * in the layout is bound to data, so the rebind cycle only sets the dirty flag in invalidateAll
 * and clears it in executeBindings.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

public class FragmentBindingDeviceBindingImpl extends FragmentBindingDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids to slots 1 to 10. clBindResult takes slot 1 here because it sits below the
    // ScrollView root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clBindResult, 1);
    sViewsWithIds.put(R.id.titleTextView, 2);
    sViewsWithIds.put(R.id.flAddDeviceLoadingIcon, 3);
    sViewsWithIds.put(R.id.ivBindingPic, 4);
    sViewsWithIds.put(R.id.pbBindingDevice, 5);
    sViewsWithIds.put(R.id.tvDevNameTitle, 6);
    sViewsWithIds.put(R.id.ciDevName, 7);
    sViewsWithIds.put(R.id.btFinish, 8);
    sViewsWithIds.put(R.id.tvCalibrateLater, 9);
    sViewsWithIds.put(R.id.tvHelp, 10);
  }
  /**
   * Starts at -1, so the binding reports pending work before invalidateAll has run.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentBindingDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 11 slots: the root plus ten views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentBindingDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds gave that id, in the parent's parameter order.
    // For example, tvCalibrateLater comes from slot 9 and tvDevNameTitle from slot 6. Swapping
    // these two would still compile, because both are TextViews.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (com.briririo.smarthome.base.wiget.CardViewCommonItem) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // The root is kept privately and is not among the public fields.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's layout marker tag so setRootTag can store this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true until executeBindings clears the flag, and again after each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ignores both arguments and reports every id as set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so there is never a change to handle.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so resetting the flags completes the rebind and
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
