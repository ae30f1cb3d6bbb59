/*
 * Concrete binding for fragment_aibox_ipc_init. The public constructor walks the inflated tree
 * once with mapBindings, which collects five views into an array indexed by the sViewsWithIds
 * table, with slot 0 holding the root ConstraintLayout. It then casts the typed views and hands
 * them to the parent constructor. The layout binds no variables or expressions, so the dirty-flag
 * cycle is all that runs: invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings clears the flag.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

public class FragmentAiboxIpcInitBindingImpl extends FragmentAiboxIpcInitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 1 to 4 are used here, and slot 0
    // is left for the root, so mapBindings is asked for 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.deviceIv, 2);
    sViewsWithIds.put(R.id.btnComInitNext, 3);
    sViewsWithIds.put(R.id.tvHowToInit, 4);
  }
  /**
   * Starts at -1 with all bits set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAiboxIpcInitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAiboxIpcInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is bound. Each cast picks the slot
    // that sViewsWithIds gave that id, for example slot 3 for btnComInitNext.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the marker tag the root carried from the layout before setRootTag records this
    // binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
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
      // Returns true from construction until executeBindings runs, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Nothing is stored, and every id is reported as set.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so clearing the flags is the whole rebind. This makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
}
