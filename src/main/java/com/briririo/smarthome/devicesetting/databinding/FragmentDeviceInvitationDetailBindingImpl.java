/*
 * Wraps an inflated invitation-detail view tree so callers reach its delete button, user icon and
 * two text views through typed fields. The public constructor has mapBindings collect a five-slot
 * array of views, and the private constructor casts each slot to the field the base class expects,
 * keeping the root LinearLayout in mboundView0. No variables or observable fields are bound, so
 * the dirty-flag methods only track whether a rebind is pending and clear that state when bindings
 * run.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.R;

/**
 * Binds the fragment_device_invitation_detail layout: slot 0 is its root, the views with an id follow.
 */
public class FragmentDeviceInvitationDetailBindingImpl extends FragmentDeviceInvitationDetailBinding {

  /**
   * No included layouts, so null is handed on to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the slots must match the casts in the
    // private constructor, e.g. btInvitationDelete at 4 becomes the Button argument and
    // tvInvitationUserAccount at 1 the first TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btInvitationDelete, 4);
    sViewsWithIds.put(R.id.ivInvitationDetailUserIcon, 3);
    sViewsWithIds.put(R.id.tvInvitationUserAccount, 1);
    sViewsWithIds.put(R.id.tvInvitationUserStatus, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDeviceInvitationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers slot 0 for the root and slots 1 to 4 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDeviceInvitationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so every field is set before a rebind is requested; it replaces the all-ones
    // starting value of mDirtyFlags with 1.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and value are not stored and true is returned for any
    // id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock makes hasPendingBindings report false until
        // invalidateAll runs again; no view is written because nothing is bound.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
