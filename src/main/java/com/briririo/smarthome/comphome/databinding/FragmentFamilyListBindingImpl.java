/*
 * Builds the family list binding by letting mapBindings walk the inflated tree once and put each
 * view with an id into the array slot that sViewsWithIds gives it, then casting those slots into
 * the base class fields. The layout has no variables, so the dirty flag holds one bit, which
 * invalidateAll sets and executeBindings clears without updating any view.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class FragmentFamilyListBindingImpl extends FragmentFamilyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are assigned here and slot 0 is the root, so the array from mapBindings has
        // length 10; a new view with an id needs the next free index and a larger count.
        sViewsWithIds.put(R.id.llHomeDeviceEmptyContainer, 1);
        sViewsWithIds.put(R.id.flCurrentFamilyItem, 2);
        sViewsWithIds.put(R.id.clCurrentFamily, 3);
        sViewsWithIds.put(R.id.clOtherFamily, 4);
        sViewsWithIds.put(R.id.clEmptyFamily, 5);
        sViewsWithIds.put(R.id.tvFamilyName, 6);
        sViewsWithIds.put(R.id.ivFamilyListBg, 7);
        sViewsWithIds.put(R.id.rvFamilyList, 8);
        sViewsWithIds.put(R.id.ivFamilyListDetail, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order:
        // clCurrentFamily comes from slot 3, clEmptyFamily from slot 5 and clOtherFamily from slot
        // 4, so swapping two casts would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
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
