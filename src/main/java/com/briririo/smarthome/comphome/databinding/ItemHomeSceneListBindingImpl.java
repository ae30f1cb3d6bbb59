/*
 * Binds an item_home_scene_list row's root LinearLayout and its three id-mapped views to
 * ItemHomeSceneListBinding. mapBindings walks the inflated tree into a four-slot array whose
 * indexes come from sViewsWithIds. The private constructor casts each slot to its view type.
 * Because no variables exist, the binding only tracks one dirty bit, which is set by invalidateAll
 * and cleared by executeBindings.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class ItemHomeSceneListBindingImpl extends ItemHomeSceneListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here the slot order happens to match the parent's parameter order: background at 1, icon
        // at 2 and name at 3, with the root at 0.
        sViewsWithIds.put(R.id.flSceneItemBg, 1);
        sViewsWithIds.put(R.id.ivSceneIcon, 2);
        sViewsWithIds.put(R.id.tvSceneName, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHomeSceneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is three ids plus the root; any id added to the map needs this count raised
        // to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeSceneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used on the root, and setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From construction on the flags hold 1, so hasPendingBindings is true until
                // executeBindings zeroes them.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
