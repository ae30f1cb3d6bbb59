/*
 * Holds the login screen's views so callers can use them without lookups. The static table gives
 * each view that has an id a slot number. mapBindings walks the inflated tree and fills a
 * nine-slot array, and the private constructor casts each slot into the typed views handed to the
 * superclass. Nothing is bound from variables or observables, so a rebind only clears the dirty
 * flag. invalidateAll sets that flag at the end of construction, and hasPendingBindings reports
 * true until executeBindings clears it.
 */
package com.briririo.smarthome.compusercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null includes table means no other layout is merged into this binding through include
        // tags.
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at slot 1. The highest slot is 8, which
        // makes the array size nine passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clLoginContainer, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.ciUserCenterLoginAreaChoose, 3);
        sViewsWithIds.put(R.id.ciUserCenterLoginAccount, 4);
        sViewsWithIds.put(R.id.ciUserCenterLoginPassword, 5);
        sViewsWithIds.put(R.id.tvUserCenterForgetPSW, 6);
        sViewsWithIds.put(R.id.ciUserCenterLogin, 7);
        sViewsWithIds.put(R.id.ciUserCenterSignUp, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the array is full when the casts
        // read it. A view whose id is missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot through the id table; for example, bindings[7] is the view with
        // id ciUserCenterLogin. If the table changes, these indexes must change with it. The 0 is
        // the count of observable fields tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root NestedScrollView has no entry in the id table, so it sits at slot 0 and is held
        // only in this private field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // mapBindings finds views through tags placed on them, so the root's tag is cleared once
        // the view has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser has already set every dirty bit by this point; invalidateAll
        // narrows the flag to one bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock, because invalidation and the
        // scheduled rebind may run on different threads.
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
        // No variables are declared for this layout, so nothing is stored and true is returned for
        // any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
