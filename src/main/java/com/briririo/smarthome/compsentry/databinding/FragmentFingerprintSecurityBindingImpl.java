/*
 * Concrete binding for the security layout, driving the visibility of three ImageViews from
 * securityMode. setSecurityMode or setVariable stores the value, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. On the next pass, executeBindings clears the bits under a
 * lock, unboxes the mode and shows exactly the image matching 1, 2 or 3. Any other value hides all
 * three.
 */
package com.briririo.smarthome.compsentry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.BR;
import com.briririo.smarthome.compsentry.R;

public class FragmentFingerprintSecurityBindingImpl extends FragmentFingerprintSecurityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the three rows have id entries, in slots 4 to 6; slots 1 to 3 hold the indicator
    // images, which mapBindings still finds because they carry bound expressions. With the root in
    // slot 0, the array needs 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlAtHome, 4);
    sViewsWithIds.put(R.id.rlDisarm, 5);
    sViewsWithIds.put(R.id.rlNothing, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Shown only when securityMode is 1; the next two images follow the values 2 and 3.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public FragmentFingerprintSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFingerprintSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 5 and 6 line up with the parent's rlAtHome, rlDisarm and rlNothing parameters.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first pass applies visibilities even if securityMode is never set,
    // hiding all three images.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind and bit 0x1 a securityMode change; executeBindings tests both
      // with mask 0x3.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.securityMode is accepted and any other id returns false; a value that is not an
    // Integer fails the cast with ClassCastException.
    if (BR.securityMode == variableId) {
      setSecurityMode((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSecurityMode(@Nullable Integer SecurityMode) {
    // The field is written before the dirty bit, so the rebind this call triggers reads the new
    // value.
    this.mSecurityMode = SecurityMode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the bindable property are notified first, then the view refresh is scheduled.
    notifyPropertyChanged(BR.securityMode);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resets the bits under the lock shared with the setter and invalidateAll, so a change that
      // arrives during this pass stays pending for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int securityModeInt = 0;
    int atHomeVisibility = 0;
    int disarmVisibility = 0;
    int nothingVisibility = 0;
    // The field is read once, so all three visibility decisions come from the same value.
    Integer securityMode = mSecurityMode;

    // Example: securityMode 2 unboxes to 2, leaving only the disarm image VISIBLE; null unboxes to
    // 0 and, like 4 or -1, hides all three.
    if ((dirtyFlags & 0x3L) != 0) {
      // securityMode == 1 / 2 / 3 ? View.VISIBLE : View.GONE
      securityModeInt = androidx.databinding.ViewDataBinding.safeUnbox(securityMode);
      atHomeVisibility = (securityModeInt == 1) ? View.VISIBLE : View.GONE;
      disarmVisibility = (securityModeInt == 2) ? View.VISIBLE : View.GONE;
      nothingVisibility = (securityModeInt == 3) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Applies the computed visibilities in the same order as the slots, image 1 to 3.
      this.mboundView1.setVisibility(atHomeVisibility);
      this.mboundView2.setVisibility(disarmVisibility);
      this.mboundView3.setVisibility(nothingVisibility);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): securityMode
      flag 1 (0x2L): null
  flag mapping end*/
}
