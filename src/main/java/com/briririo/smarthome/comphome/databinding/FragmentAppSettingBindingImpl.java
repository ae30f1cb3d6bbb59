/*
 * Binds the app settings layout, rooted in a FrameLayout, to the five views its base class
 * exposes. One mapBindings pass fills six slots from the id table. The private constructor
 * reorders them into the base's parameter order and keeps the root privately. It then records
 * itself on the root and sets one dirty bit. With no variables or observed fields, executeBindings
 * only clears that bit.
 */
package com.briririo.smarthome.comphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

public class FragmentAppSettingBindingImpl extends FragmentAppSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo and version text take 1 and 2, and the three setting rows take 3 to 5; index 0
        // is kept for the root.
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvAboutVersion, 2);
        sViewsWithIds.put(R.id.csiRingNotification, 3);
        sViewsWithIds.put(R.id.csiAppPermissions, 4);
        sViewsWithIds.put(R.id.csiMultipleLanguages, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.csiAppPermissions maps to 4 in the table, so bindings[4] goes first and fills
        // csiAppPermissions. Likewise, bindings[3] becomes csiRingNotification in third place.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has set every dirty bit by now; this narrows them to 0x1 and
        // queues a rebind.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
