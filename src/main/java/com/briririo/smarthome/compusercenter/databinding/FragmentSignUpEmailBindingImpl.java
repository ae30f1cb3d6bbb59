/*
 * Binds the email layout using a six-slot array. Slot 0 is the root NestedScrollView, and slots 1
 * to 5 come from the static id table, with llSignUpEmail at 1 inside the scroll view. The private
 * constructor casts each slot into the parent's field order and keeps the root privately.
 * mDirtyFlags holds whether a pass is pending, and each flag access takes the object's lock.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

public class FragmentSignUpEmailBindingImpl extends FragmentSignUpEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here fixes the indexes read below. For example, ciEmail at 3 becomes
        // bindings[3].
        sViewsWithIds.put(R.id.llSignUpEmail, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.ciEmail, 3);
        sViewsWithIds.put(R.id.btnEmailNext, 4);
        sViewsWithIds.put(R.id.tvSignUpPhoneNumber, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSignUpEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root and the five table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero watched fields, no observable is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root sits at slot 0 because it has no id in the table. Its plain tag is cleared so
        // that only setRootTag links root to this binding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with a single bit, then
        // schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the shared lock, so a concurrent executeBindings cannot clear a
                // half-written flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing, and returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
