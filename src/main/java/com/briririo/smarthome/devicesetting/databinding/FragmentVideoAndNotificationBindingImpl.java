/*
 * Drives three row images from one Integer. setVideoMode stores the value, sets bit 0x1 and asks
 * for a rebind. Later, executeBindings takes and clears the flags and shows or hides each image by
 * comparing the value with 1, 2 and 3. Bit 0x2 is the full-refresh bit that invalidateAll sets
 * during construction. setVariable lets a caller set videoMode by its BR id instead of the typed
 * setter.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

/**
 * Each row's check mark shows when videoMode equals that row's mode.
 */
public class FragmentVideoAndNotificationBindingImpl extends FragmentVideoAndNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 7 hold the id views, while slots 1 to 3 are the three images that carry
    // expressions but no id. Root plus seven views is why mapBindings is given 8.
    sViewsWithIds.put(R.id.rlAllTheVideo, 7);
    sViewsWithIds.put(R.id.rlNeverVideo, 4);
    sViewsWithIds.put(R.id.rlOnlyDetectEventOccurrence, 5);
    sViewsWithIds.put(R.id.viewLineAllTheVideo, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * mboundView1, mboundView2 and mboundView3 are the images shown when mVideoMode is 1, 2 and 3
   * respectively.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public FragmentVideoAndNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentVideoAndNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.view.View) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is separate from the videoMode bit 0x1. executeBindings tests both with mask
        // 0x3, so a full invalidate refreshes the images even if setVideoMode was never called.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves the state unchanged and returns false. A non-Integer value for videoMode
    // makes the cast throw ClassCastException.
    if (BR.videoMode == variableId) {
        setVideoMode((java.lang.Integer) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setVideoMode(@Nullable java.lang.Integer VideoMode) {
    this.mVideoMode = VideoMode;
    synchronized(this) {
        // OR-ing keeps bits already pending. The lock is the one executeBindings uses to take the
        // flags, so this bit is either seen by the current pass or left for the next.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoMode);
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
    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns null into 0, so with no mode set all three images end up invisible. For
        // example, mode 2 makes only mboundView2 visible.
        int videoMode = androidx.databinding.ViewDataBinding.safeUnbox(mVideoMode);
        // INVISIBLE rather than GONE keeps each image's space in its row, so the layout does not
        // shift when the selection changes.
        this.mboundView1.setVisibility(videoMode == 1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        this.mboundView2.setVisibility(videoMode == 2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        this.mboundView3.setVisibility(videoMode == 3 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
