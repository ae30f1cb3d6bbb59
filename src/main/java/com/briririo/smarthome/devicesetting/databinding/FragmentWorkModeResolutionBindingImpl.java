/*
 * Resolves the button, RecyclerView and title of the resolution layout, whose root is a
 * LinearLayout, into the base class fields. It has no variables and no observed fields.
 * mapBindings locates the views through sViewsWithIds, the root is tagged with this binding, and
 * invalidateAll marks a first pass. That pass, executeBindings, only zeroes mDirtyFlags and binds
 * no data.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.devicesetting.R;

public class FragmentWorkModeResolutionBindingImpl extends FragmentWorkModeResolutionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins with every bit set so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, and the three id-mapped views fill slots 1 to 3,
        // matching the array size 4 given to mapBindings.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.resolutionRecycler, 2);
        sViewsWithIds.put(R.id.btnResolutionNext, 3);
    }

    public FragmentWorkModeResolutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWorkModeResolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (RecyclerView) bindings[2]
            , (TitleTextView) bindings[1]
            );
        // The root is cast to LinearLayout; a different root type in the layout would fail here
        // with ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // With no variables declared, every id is reported as set without any value being
            // stored.
            return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used and means a full refresh.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags marks the bind as done; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
}
