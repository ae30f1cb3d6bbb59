/*
 * Builds the siren-linkage binding from an inflated tree whose root is a NestedScrollView.
 * sViewsWithIds maps five view ids to slots 1 to 5 of the array filled by mapBindings, with slot 0
 * for the root. The constructor passes those views to the abstract class, clears the root's tag,
 * records the binding on the root and schedules a first pass, which binds no values and only
 * clears the dirty flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentSirenLinkageBindingImpl extends FragmentSirenLinkageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
                sViewsWithIds.put(R.id.titleTextView, 1);
                sViewsWithIds.put(R.id.mcvSirenLinkageOn, 2);
                sViewsWithIds.put(R.id.mcvSirenLinkageOff, 3);
                sViewsWithIds.put(R.id.tvSirenLinkageListTips, 4);
                sViewsWithIds.put(R.id.rvSirenLinkageList, 5);
        }
    }

    public FragmentSirenLinkageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5: one for the root and one for each id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSirenLinkageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the abstract constructor: mcvSirenLinkageOff from slot 3,
        // mcvSirenLinkageOn from slot 2, rvSirenLinkageList from slot 5, titleTextView from slot 1
        // and tvSirenLinkageListTips from slot 4.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable is watched, so a reported change never triggers a rebind.
     */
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
