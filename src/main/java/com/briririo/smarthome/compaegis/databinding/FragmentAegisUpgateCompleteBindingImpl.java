/*
 * Connects the inflated fragment_aegis_upgate_complete layout to the typed view fields of its
 * abstract base, and forwards the rebind cycle to an included toolbar binding. A static table maps
 * five view ids and one included toolbar layout to slots in a seven-entry array, and the
 * constructor casts those slots into fields. Dirty state is a single long guarded by this object's
 * lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it together
 * with the toolbar's own pending state.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisUpgateCompleteBindingImpl extends FragmentAegisUpgateCompleteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root (slot 0) contains one include, layout_common_toolbar, whose binding goes into slot
    // 1. The id'd views therefore start at slot 2.
    sIncludes.setIncludes(0,
        new String[] {"layout_common_toolbar"},
        new int[] {1},
        new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnOtaRetry, 2);
    sViewsWithIds.put(R.id.ivAegisUpgradeResult, 3);
    sViewsWithIds.put(R.id.tvAegisOtaResultTitle, 4);
    sViewsWithIds.put(R.id.tvAegisUpgradeResult, 5);
    sViewsWithIds.put(R.id.tvCalibrateLater, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView01;

  public FragmentAegisUpgateCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the slot count: the root at 0, the toolbar include at 1, and the five id'd views at
    // 2 through 6. Adding a view to the table means raising this number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAegisUpgateCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has no cases. The casts follow the base constructor's parameter order; each slot index must
    // match the table above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on root so the binding
    // can be found from the view later.
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
    // Registering the toolbar binding as contained makes it a child of this binding rather than an
    // independent one.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit this binding uses. Setting it is enough to mark a full rebind as
      // pending.
      mDirtyFlags = 0x1L;
    }
    // The included toolbar is invalidated too, so a full rebind reaches its views as well.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flag is
    // clear.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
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
      // The flag is copied and cleared in one locked step. An invalidateAll racing with this pass
      // either lands before the copy or leaves a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The toolbar's pending bindings run inside this pass; nothing else here is set from data.
    executeBindingsOn(mboundView01);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
