/*
 * Finds the views of activity_multiple_languages, passes three of them to the abstract binding,
 * and keeps the root and the included toolbar as private fields. Slot 0 holds the root
 * LinearLayout, slot 1 the layout_common_toolbar include, and slots 2 to 4 the title, list and
 * button. No observable fields are declared, so the dirty mask changes only through invalidateAll
 * and executeBindings. Each call on this binding is forwarded to the toolbar binding as well.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;

public class ActivityMultipleLanguagesBindingImpl extends ActivityMultipleLanguagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root, toolbar include, title, list and button; mapBindings is given the same
    // count.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The toolbar layout id comes from the bapplication R imported above, while the view ids below
    // use the fully qualified comphome R.
    sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
    // Views with ids but no expressions are found by id and stored in the listed slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.briririo.smarthome.comphome.R.id.titleTextView, 2);
    sViewsWithIds.put(com.briririo.smarthome.comphome.R.id.rvLanguages, 3);
    sViewsWithIds.put(com.briririo.smarthome.comphome.R.id.btnSure, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final LayoutCommonToolbarBinding mLayoutToolbar;

  public ActivityMultipleLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 5-element array indexed by the slots above, which the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMultipleLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
      );
    // The root is kept privately; the abstract class exposes no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that was used to locate the root during mapping.
    this.mboundView0.setTag(null);
    // The toolbar binding stays private, so callers cannot reach its views through this binding's
    // public fields.
    this.mLayoutToolbar = (LayoutCommonToolbarBinding) bindings[1];
    // Links the toolbar to this binding as its container.
    setContainedBinding(this.mLayoutToolbar);
    setRootTag(root);
    // Called last, after every field is set, since it calls into mLayoutToolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding sets; assigning it marks the whole binding dirty.
        mDirtyFlags = 0x1L;
    }
    mLayoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts here, because executeBindings runs it.
    if (mLayoutToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included toolbar observes with the same lifecycle.
    mLayoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and accepts any id; this binding has no variable fields.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Only the toolbar has work: this binding clears its flags and delegates.
    ViewDataBinding.executeBindingsOn(mLayoutToolbar);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
