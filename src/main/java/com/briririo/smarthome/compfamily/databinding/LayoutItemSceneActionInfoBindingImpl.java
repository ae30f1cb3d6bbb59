/*
 * Concrete binding for the scene action item. One mapBindings pass over the root collects the root
 * and the nine id-bearing views into a 10-slot array. The constructor hands the views to the
 * parent in its parameter order, tags the root with this binding and requests a first bind. With
 * no variables or expressions, the dirty-flag word only records that a pass is pending, and
 * executeBindings clears it without touching any view.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

public class LayoutItemSceneActionInfoBindingImpl extends LayoutItemSceneActionInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; nine ids end at slot 9, so
        // mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewItemDivider, 1);
        sViewsWithIds.put(R.id.slActionInfoSlip, 2);
        sViewsWithIds.put(R.id.llActionInfoItem, 3);
        sViewsWithIds.put(R.id.ivSceneActionIcon, 4);
        sViewsWithIds.put(R.id.tvSceneActionName, 5);
        sViewsWithIds.put(R.id.tvSceneActionSkillName, 6);
        sViewsWithIds.put(R.id.tvSceneActionSkillContent, 7);
        sViewsWithIds.put(R.id.ivSceneActionDetailNext, 8);
        sViewsWithIds.put(R.id.tvSwipeDelete, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutItemSceneActionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutItemSceneActionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's parameter order: for example,
        // ivSceneActionDetailNext comes from slot 8, tvSceneActionSkillContent from 7 and
        // viewItemDivider from 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.briririo.smarthome.base.wiget.swipeview.SwipeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // The root LinearLayout is absent from the id map, so it is kept here rather than exposed
        // as a parent field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    /**
     * Returns true for any id and stores nothing, as the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
