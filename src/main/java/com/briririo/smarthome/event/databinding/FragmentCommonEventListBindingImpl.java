/*
 * Concrete binding for the event list fragment layout. The constructor has mapBindings fill an
 * eight-slot array from the view tree, casts each slot to the field type the parent expects,
 * clears the root tag and schedules a rebind. The layout has no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings do no binding work and only the dirty bit
 * changes.
 */
package com.briririo.smarthome.event.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.event.R;

public class FragmentCommonEventListBindingImpl extends FragmentCommonEventListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 hold this layout's views with ids and slot 0 holds the root FrameLayout; for
    // example, ablCommonEventCenterHeader arrives at bindings[2] and is passed second to the
    // parent constructor.
    sViewsWithIds.put(R.id.pfvCommonEventCenterRefreshContainer, 1);
    sViewsWithIds.put(R.id.ablCommonEventCenterHeader, 2);
    sViewsWithIds.put(R.id.wvCommonEventCenterTabContainer, 3);
    sViewsWithIds.put(R.id.rcvCommonEventCenterEventList, 4);
    sViewsWithIds.put(R.id.llCommonEventCenterNoDataContainer, 5);
    sViewsWithIds.put(R.id.ivCommonEventCenterNoData, 6);
    sViewsWithIds.put(R.id.tvCommonEventCenterNoDataTips, 7);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentCommonEventListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentCommonEventListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (com.briririo.smarthome.event.AutoWrapView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared once the views have been mapped; setRootTag on the next line then
    // links this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while mDirtyFlags is nonzero, that is, from construction or invalidateAll until
   * executeBindings runs.
   */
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
