/*
 * Concrete binding for the download layout. A static table assigns views to slots in a
 * five-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts the slots into the parent's fields. Slot 1 holds an included common toolbar
 * binding that is driven together with this one: invalidation, pending-binding checks, the
 * lifecycle owner and binding execution are each forwarded to it. A single dirty bit marks that a
 * rebind is due. The layout has no expressions of its own, so executeBindings only clears that bit
 * and runs the toolbar's bindings.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisUpdateDownloadBindingImpl extends FragmentAegisUpdateDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 is the root LinearLayout, 1 the toolbar include, 2 the subtitle, 3 the image and 4
    // the progress bar; the size must match the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the view in slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAegisOTAUpdateSubTitle, 2);
    sViewsWithIds.put(R.id.ivAegisOTAUpdate, 3);
    sViewsWithIds.put(R.id.pbAegisUpdateDownload, 4);
  }
  // views
  @NonNull
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;

  public FragmentAegisUpdateDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAegisUpdateDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ProgressBar) bindings[4]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
      );
    this.mboundView0 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registering the toolbar as a contained binding lets it be rebound as part of this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    // Marks the layout dirty, so the first binding pass covers all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the lock before the pass runs, so a change that arrives during the
    // pass sets it again and triggers another pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The layout observes no fields (the constructor passes a count of 0), so there is never a
    // change to report.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
