/*
 * Binds the phone-number layout from a six-slot array. The NestedScrollView root fills slot 0, and
 * the five table ids fill slots 1 to 5. The private constructor hands them to the parent in its
 * parameter order, not slot order. mDirtyFlags marks a pending pass: the constructor and
 * invalidateAll set it, and executeBindings clears it. There are no variables or watched fields,
 * so no view is ever written.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

public class FragmentSignUpPhoneNumberBindingImpl extends FragmentSignUpPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the casts below. For example, rlFragmentSignUpPhoneNumber at 1
        // is read as bindings[1] for the container field.
        sViewsWithIds.put(R.id.rlFragmentSignUpPhoneNumber, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.ciFragmentSignUpPhoneNumber, 3);
        sViewsWithIds.put(R.id.btnFragmentSignUpPhoneNumberNext, 4);
        sViewsWithIds.put(R.id.tvFragmentSignUpPhoneNumber, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSignUpPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root plus the five ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the scroll view root. Its plain tag is cleared before setRootTag stores this
        // binding on root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Follows the field initializer, which had set all bits. The flags end as a single bit
        // with a pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as the reader and the clearer of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value seen before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every call returns true.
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
            // The pass consists only of zeroing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
