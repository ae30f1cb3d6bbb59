/*
 * Binds an item_auto_scene_list row to ItemAutoSceneListBinding. It holds the root LinearLayout
 * itself and hands the seven id-mapped views to the parent. The public constructor has mapBindings
 * collect the views into an eight-slot array using the numbers in sViewsWithIds. The private
 * constructor reorders those slots to the parent's alphabetical parameter order. No variables
 * exist, so rebinding only sets and clears one dirty bit under the object's monitor.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class ItemAutoSceneListBindingImpl extends ItemAutoSceneListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers follow the layout, with the name text at 1 and the mask at 7, while slot 0
        // stays for the root.
        sViewsWithIds.put(R.id.tvItemAutoSceneListSceneName, 1);
        sViewsWithIds.put(R.id.llItemAutoSceneListConditionIconContainer, 2);
        sViewsWithIds.put(R.id.llItemAutoSceneListActionActionContainer, 3);
        sViewsWithIds.put(R.id.cardItemAutoSceneListContainer, 4);
        sViewsWithIds.put(R.id.scItemAutoSceneListSceneSwitch, 5);
        sViewsWithIds.put(R.id.ivItemAutoSceneListSceneBg, 6);
        sViewsWithIds.put(R.id.maskView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAutoSceneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the seven mapped ids plus the root, so the highest valid slot is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAutoSceneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by number. For example, cardItemAutoSceneListContainer
        // is mapped to 4, so bindings[4] goes first, and the name TextView at slot 1 goes last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.briririo.smarthome.base.wiget.circle.RCImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root, and setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1, so a pass is pending until
                // executeBindings sets the flags to 0.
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
        // Stores nothing and returns true for every variable id.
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
