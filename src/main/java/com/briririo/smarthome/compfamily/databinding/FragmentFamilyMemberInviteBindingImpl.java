/*
 * Supplies the concrete binding for the invite screen. mapBindings collects the root LinearLayout
 * and six views with ids into an array of 7, and the private constructor casts each slot into the
 * superclass fields. The layout has no variables, so the binding state is only mDirtyFlags,
 * guarded by the instance lock.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

public class FragmentFamilyMemberInviteBindingImpl extends FragmentFamilyMemberInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 6 because slot 0 is taken by the root, which gives the size 7 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSend, 1);
        sViewsWithIds.put(R.id.llAdd, 2);
        sViewsWithIds.put(R.id.llFamilyAddNickName, 3);
        sViewsWithIds.put(R.id.llFamilyMemberAdd, 4);
        sViewsWithIds.put(R.id.rvEditTextList, 5);
        sViewsWithIds.put(R.id.tvIgnore, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFamilyMemberInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyMemberInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here field-name order and slot order agree, so slots 1 to 6 are passed in sequence; a
        // mismatched view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root so it can be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first pass is requested on a complete
        // binding.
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
                // Any nonzero flag means pending, including the all-ones starting value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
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
