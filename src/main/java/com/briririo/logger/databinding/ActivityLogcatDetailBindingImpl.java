/*
 * Concrete binding for the log detail screen, which has no variables or observed fields. Its only
 * work is the included common toolbar: invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to that child binding.
 */
package com.briririo.logger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;
import com.briririo.smarthome.base.wiget.CustomSettingItem;

public class ActivityLogcatDetailBindingImpl extends ActivityLogcatDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five binding slots; slot 0, the root, includes layout_common_toolbar, whose binding goes
    // into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views with ids take the remaining slots 2 to 4, which the constructor casts to the three
    // public fields.
    sViewsWithIds.put(com.briririo.logger.R.id.tvRecordTitle, 2);
    sViewsWithIds.put(com.briririo.logger.R.id.itemView, 3);
    sViewsWithIds.put(com.briririo.logger.R.id.btnExportToCVS, 4);
  }

  // views
  @NonNull
  private final LayoutCommonToolbarBinding mboundView0;

  @NonNull
  private final LinearLayout mboundView01;
  // Stale state flags for binding data-bind expressions
  private long mDirtyFlags = -1;

  public ActivityLogcatDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityLogcatDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so onFieldChange never has a slot to report and returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (CustomSettingItem) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LayoutCommonToolbarBinding) bindings[1];
    // Marks the toolbar binding in slot 1 as a child of this one.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The toolbar is invalidated too, so its first pass runs alongside this one.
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
    // Pending work in the toolbar alone keeps this binding reported as pending.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id and stores nothing, returning true.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Only the toolbar has expressions to run; this binding's own flag is simply cleared.
    executeBindingsOn(mboundView0);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
