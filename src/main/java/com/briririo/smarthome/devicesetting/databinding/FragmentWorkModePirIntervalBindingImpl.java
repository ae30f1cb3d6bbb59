/*
 * Fills the base class's button, seek bar and title from the PIR interval hierarchy. Apart from
 * that it does nothing: it has no variables or observed fields, and executeBindings only resets
 * the dirty bits. The constructor runs mapBindings with sViewsWithIds, tags the root, then calls
 * invalidateAll, which keeps hasPendingBindings true until that first pass clears the flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar;
import com.briririo.smarthome.devicesetting.R;

public class FragmentWorkModePirIntervalBindingImpl extends FragmentWorkModePirIntervalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The title, seek bar and button take slots 1, 2 and 3 of the bindings array, and slot 0
        // is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.sbPIRInterval, 2);
        sViewsWithIds.put(R.id.btnPIRIntervalNext, 3);
    }

    public FragmentWorkModePirIntervalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWorkModePirIntervalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (SignSeekBar) bindings[2]
            , (TitleTextView) bindings[1]
            );
        // The root's tag is cleared before setRootTag associates the root with this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id, always returning true, although nothing is stored.
            return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full refresh; the constructor relies on this
                // call to schedule the first pass.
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
        // Always false, because no observable fields were registered (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the bits is all this pass does, since no view here depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
