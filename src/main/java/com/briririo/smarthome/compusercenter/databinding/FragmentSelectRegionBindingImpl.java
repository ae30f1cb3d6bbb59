/*
 * Maps the region-picker layout's views into its binding. Four ids take slots 1 to 4 and the root
 * takes slot 0, so mapBindings fills five slots. The constructor casts them into the superclass
 * fields in parameter order. The root is exposed as clSelectRegion, so its tag is cleared there.
 * Construction ends with invalidateAll, and the rebind it schedules only clears the dirty flag.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

public class FragmentSelectRegionBindingImpl extends FragmentSelectRegionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order from 1, so the highest slot, 4, gives the array size five.
        sViewsWithIds.put(R.id.ciSearch, 1);
        sViewsWithIds.put(R.id.tvDefaultCountryTitle, 2);
        sViewsWithIds.put(R.id.tvDefaultCountry, 3);
        sViewsWithIds.put(R.id.lvSelectRegion, 4);
    }

    public FragmentSelectRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[3] is tvDefaultCountry and bindings[2] is tvDefaultCountryTitle;
        // the superclass takes them in that order, so the two indexes must not be swapped.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is already held in clSelectRegion, so no separate private root field is needed.
        this.clSelectRegion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit and requests the rebind.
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
        // No variables are declared, so any id is accepted and nothing is stored.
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
            // The rebind only clears the flag; after this, hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
