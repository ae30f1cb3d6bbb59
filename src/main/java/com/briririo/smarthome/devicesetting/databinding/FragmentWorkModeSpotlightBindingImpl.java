/*
 * Connects the spotlight layout's views to the binding without any data expressions. mapBindings
 * fills a 9-slot array, with the root ConstraintLayout at index 0 and eight id'd views at 1 to 8.
 * The constructor casts those slots into the base class fields. The only dirty flag is
 * invalidate-all, and a binding pass just clears it, because there is nothing to write to the
 * views.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentWorkModeSpotlightBindingImpl extends FragmentWorkModeSpotlightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The index of each id must match the cast at the same index in the private constructor.
        // For example, index 8 is the next Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.tvSetBrightnessTips, 2);
        sViewsWithIds.put(R.id.flSpotlightBrightness, 3);
        sViewsWithIds.put(R.id.sbSpotlightBrightness, 4);
        sViewsWithIds.put(R.id.tvSetTimeTips, 5);
        sViewsWithIds.put(R.id.flSpotlightTime, 6);
        sViewsWithIds.put(R.id.sbSpotlightTime, 7);
        sViewsWithIds.put(R.id.btnSpotlightNext, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWorkModeSpotlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWorkModeSpotlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter order, not the order of the
        // slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[4]
            , (com.briririo.smarthome.base.wiget.seekbar.SignSeekBar) bindings[7]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root, and setRootTag then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field starts at all ones and becomes 0x1 here, so hasPendingBindings reports
        // true until the first pass.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag, because there are no variables to track.
     */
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
     * This binding holds no variables, so the value is never stored, and the method reports true
     * for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag. No view is written, because the layout binds no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
