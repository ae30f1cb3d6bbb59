/*
 * Links the inflated scene detail layout to typed view fields. The public constructor walks the
 * view tree once and collects the root and ten views that have ids into an array. The private
 * constructor then hands each array slot to the superclass fields by index. The layout has no
 * variables, so a rebind pass only clears one dirty flag.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Concrete FragmentSceneDetailBinding; all view lookups happen once, during construction.
 */
public class FragmentSceneDetailBindingImpl extends FragmentSceneDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include layouts are mapped, so mapBindings treats every child as an ordinary view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these slots run from 1 to 10.
        sViewsWithIds.put(R.id.tbCommonToolbar, 1);
        sViewsWithIds.put(R.id.tvToolbarTitle, 2);
        sViewsWithIds.put(R.id.ivToolbarRightIcon, 3);
        sViewsWithIds.put(R.id.rvSceneConditionInfoList, 4);
        sViewsWithIds.put(R.id.rvSceneActionInfoList, 5);
        sViewsWithIds.put(R.id.tvSceneName, 6);
        sViewsWithIds.put(R.id.ivSceneDetailBg, 7);
        sViewsWithIds.put(R.id.tvSceneConditionTrigger, 8);
        sViewsWithIds.put(R.id.tvNothingCondition, 9);
        sViewsWithIds.put(R.id.tvNothingAction, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSceneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is one root slot plus the ten mapped ids; for example, R.id.tvSceneName
        // lands in bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSceneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields. Each cast picks a slot by index, so a slot
        // changed in sViewsWithIds must be changed here too, or a field gets the wrong view or the
        // cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Moves the flag from its all-ones start value to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero is ever read, so a single bit is enough.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; it schedules executeBindings instead of running it at
        // once.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
