/*
 * Maps the ten views of the area editing layout into the fields of its abstract binding and keeps
 * one dirty flag for the rebind cycle. It has no includes, variables or observed fields, so a bind
 * pass only clears the flag. The slot table in the static block ties each view id to the
 * constructor argument that receives it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class ActivityAreaEditBindingImpl extends ActivityAreaEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so every slot is filled either by the root or by an id lookup.
        sIncludes = null;
        // Ids map to slots 1 through 9, and slot 0 is the root, which gives the ten slots passed
        // to mapBindings. For example, R.id.ibAdd goes to slot 9, and the constructor passes slot
        // 9 as ibAdd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flVideoView, 1);
        sViewsWithIds.put(R.id.drawingLayout, 2);
        sViewsWithIds.put(R.id.layoutOverload, 3);
        sViewsWithIds.put(R.id.ibBack, 4);
        sViewsWithIds.put(R.id.ibHelp, 5);
        sViewsWithIds.put(R.id.llAreaEditBar, 6);
        sViewsWithIds.put(R.id.ibDelete, 7);
        sViewsWithIds.put(R.id.ibFinish, 8);
        sViewsWithIds.put(R.id.ibAdd, 9);
    }

    public ActivityAreaEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAreaEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so the slot numbers jump around.
        // drawingLayout comes first but is slot 2, and slot 0, the root frame, becomes
        // flFragmentContainer.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[5]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[6]
            );
        // Clears the tag that data binding placed on the root view to locate it.
        this.flFragmentContainer.setTag(null);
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
        // Any variable id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions touch these views, so a pass only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
