/*
 * Concrete binding for the device-list layout. It resolves the LinearLayout root and six
 * id-carrying views in one pass over the tree, then passes them to the parent constructor. Having
 * no variables, it keeps a single dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings tests.
 */
package com.briririo.smarthome.compdevicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.R;

public class FragmentDeviceListBindingImpl extends FragmentDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this map, not the parent's field order: llDeviceList sits in slot 5
        // but is the second constructor argument.
        sViewsWithIds.put(R.id.llDataEmpty, 1);
        sViewsWithIds.put(R.id.llEmptyAddContainer, 2);
        sViewsWithIds.put(R.id.sflDeviceListContainer, 3);
        sViewsWithIds.put(R.id.stlTabContainer, 4);
        sViewsWithIds.put(R.id.llDeviceList, 5);
        sViewsWithIds.put(R.id.vpFragmentContainer, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 and six mapped views in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch fails here with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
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
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only clears the flag, and hasPendingBindings then
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
