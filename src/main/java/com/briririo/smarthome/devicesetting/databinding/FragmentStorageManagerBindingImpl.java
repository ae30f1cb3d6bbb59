/*
 * Binds fragment_storage_manager to a single Boolean that controls whether the tab strip shows.
 * mapBindings fills three slots: the root LinearLayout at 0, the TabLayout at 1 through its
 * binding tag, and the ViewPager2 at 2 through sViewsWithIds. setShowTab sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings applies the tab visibility whenever either bit is
 * present, taking and clearing the flags under the object's lock.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentStorageManagerBindingImpl extends FragmentStorageManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the pager is found by id; the root and the tab layout are found through binding tags.
    sViewsWithIds.put(R.id.vpFragmentContainer, 2);
  }

  private long mDirtyFlags = -1L;

  public FragmentStorageManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentStorageManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TabLayout) bindings[1]
        , (ViewPager2) bindings[2]
        );
    // Clears the binding tags used to find these views, stores this binding on the root, and
    // forces a first pass.
    this.contentPanel.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside the mask 0x3, so the first pass sets the tab visibility even if showTab
        // is never called.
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
      // Any other id returns false; a non-Boolean value throws ClassCastException at the cast.
      if (BR.showTab == variableId) {
        setShowTab((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShowTab(@Nullable Boolean ShowTab) {
    // Stores the value before setting the bit, so the pass that sees 0x1 reads it.
    this.mShowTab = ShowTab;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showTab);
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
    Boolean showTab = mShowTab;
    int showTabViewGONEViewVISIBLE = 0;

    // safeUnbox maps a null showTab to false, so the tabs are GONE until true is set;
    // setShowTab(true) gives flags 0x1, and 0x1 & 0x3 is non-zero, which makes the tabs VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // read showTab ? View.VISIBLE : View.GONE
      showTabViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(showTab) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.tabLayout.setVisibility(showTabViewGONEViewVISIBLE);
    }
  }
}
