/*
 * Concrete binding for the family-detail layout. Its constructor collects the root and five id'd
 * views into an array, passes the typed views to FragmentFamilyDetailBinding, tags the root with
 * this binding and marks it dirty. A single dirty flag is its only changing state: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without touching any view.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

public class FragmentFamilyDetailBindingImpl extends FragmentFamilyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root LinearLayout fills slot 0, so the five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFamilyBg, 1);
        sViewsWithIds.put(R.id.mvDevices, 2);
        sViewsWithIds.put(R.id.mvMember, 3);
        sViewsWithIds.put(R.id.mvScene, 4);
        sViewsWithIds.put(R.id.mvSecurity, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFamilyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order happens to match the parent's parameter order, 1 through 5.
        // Reordering either one requires matching changes in the other.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[2]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[3]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[4]
            , (com.briririo.smarthome.base.wiget.MyCardView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Replaces the layout marker tag with the binding, which setRootTag stores next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, overriding the all-ones initializer, and requests a rebind.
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
        // Guarded by the same lock as the writes. The result is true until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is dropped and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so the whole rebind is this reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
