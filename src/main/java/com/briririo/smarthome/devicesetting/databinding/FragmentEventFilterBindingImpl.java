/*
 * Concrete binding for fragment_event_filter that only locates views. mapBindings fills a 4-slot
 * array: the root LinearLayout stays in slot 0, and the three id-mapped views are passed to the
 * superclass. The layout has no variables or expressions, so setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings merely clears the dirty bit that
 * invalidateAll sets. hasPendingBindings therefore reads true from construction, or from a call to
 * invalidateAll, until the next pass.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.R;

public class FragmentEventFilterBindingImpl extends FragmentEventFilterBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 must stay below the size 4 given to mapBindings; slot 0 is reserved
        // for the root.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.humanFilterSwitch, 2);
        sViewsWithIds.put(R.id.moveOnFilterSwitch, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEventFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEventFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 are reordered to match the superclass parameter order
        // humanFilterSwitch, moveOnFilterSwitch, titleTextView.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit is set only to mark that a pass is due; there is nothing it
                // selects.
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
        // Returns true for every id without storing the value, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flag is what lets hasPendingBindings turn false.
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
