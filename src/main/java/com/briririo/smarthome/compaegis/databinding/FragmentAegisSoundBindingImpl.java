/*
 * Concrete binding for the sound settings layout: it maps a ScrollView root and eleven child views
 * into a twelve-slot array and passes the children to the abstract parent in its parameter order.
 * No variables or observable fields are declared, so the dirty-flag cycle only carries the
 * invalidate bit and executeBindings changes no view.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaegis.R;

public class FragmentAegisSoundBindingImpl extends FragmentAegisSoundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order: title at 1, then each row container just before its setting
        // item: break (2, 3), block (4, 5), lock (6, 7), unlock (8, 9), function (10, 11).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.llSoundBreak, 2);
        sViewsWithIds.put(R.id.CSISoundBreak, 3);
        sViewsWithIds.put(R.id.llSoundBlock, 4);
        sViewsWithIds.put(R.id.CSISoundBlock, 5);
        sViewsWithIds.put(R.id.llSoundLock, 6);
        sViewsWithIds.put(R.id.CSISoundLock, 7);
        sViewsWithIds.put(R.id.llSoundUnLock, 8);
        sViewsWithIds.put(R.id.CSISoundUnLock, 9);
        sViewsWithIds.put(R.id.llSoundFunction, 10);
        sViewsWithIds.put(R.id.CSISoundFunction, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAegisSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAegisSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first parent parameter is CSISoundBlock, so it takes bindings[5], the slot
        // its id was mapped to; reordering the layout means updating both the map and these
        // indexes together.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[11]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root's tag is cleared; the other eleven views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so a first binding pass runs.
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
        // Returns true for any id, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because nothing is observed; always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags; there are no view updates to make.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
