/*
 * Concrete binding for fragment_aibox_name_config. The constructor collects eight views with one
 * mapBindings pass over the tree, casts them and passes them to the parent. Unlike the other
 * layouts, this one has no separate private root field, because the root ConstraintLayout itself
 * is exposed as clBindResult. Since nothing is bound to data, the dirty flags only track whether
 * the single initial rebind has happened yet.
 */
package com.briririo.smarthome.compadddevice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.R;

public class FragmentAiboxNameConfigBindingImpl extends FragmentAiboxNameConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 7 come from this table. Slot 0 is reserved for the root, which brings the array
    // size to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.flAddDeviceLoadingIcon, 2);
    sViewsWithIds.put(R.id.ivBindingPic, 3);
    sViewsWithIds.put(R.id.tvDevNameTitle, 4);
    sViewsWithIds.put(R.id.ciDevName, 5);
    sViewsWithIds.put(R.id.btFinish, 6);
    sViewsWithIds.put(R.id.tvSkip, 7);
  }
  /**
   * Starts at -1, so hasPendingBindings is true before invalidateAll has ever run.
   */
  private long mDirtyFlags = -1L;

  public FragmentAiboxNameConfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 8 slots: the root plus the seven views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAiboxNameConfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root ConstraintLayout, so the public clBindResult field is the root view
    // itself. Other slots follow the table, for example btFinish comes from slot 6.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (com.briririo.smarthome.base.wiget.CardViewCommonItem) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the root's layout marker tag through clBindResult before setRootTag stores this
    // binding on the same view.
    this.clBindResult.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules executeBindings.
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
      // Returns true until the first executeBindings and after each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ignores the arguments and reports success for every id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field ever changes.
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions, so resetting the flags is all a rebind does.
        mDirtyFlags = 0;
    }
  }
}
