/*
 * Builds the safety guideline binding by having mapBindings collect seven views: the root
 * ScrollView at slot 0 and the six id-mapped children at slots 1 to 6. It then hands them to the
 * parent constructor in field order. No variables or observed fields exist, so invalidateAll only
 * marks the binding as pending and executeBindings only clears that mark.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentOuterDoorbellSafetyGuideline1BindingImpl extends FragmentOuterDoorbellSafetyGuideline1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot the constructor reads. For instance, btnSuccessInstall at 5
        // becomes the second view argument and btnFailInstall at 6 the first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivExternalDoorbellTips1, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.tv_device_init_tips_3, 3);
        sViewsWithIds.put(R.id.iv_device_init_tips_one, 4);
        sViewsWithIds.put(R.id.btnSuccessInstall, 5);
        sViewsWithIds.put(R.id.btnFailInstall, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentOuterDoorbellSafetyGuideline1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one more than the largest slot, 6, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOuterDoorbellSafetyGuideline1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapBindings used it. setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until executeBindings runs once.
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
        // Accepts any id and stores nothing, since the binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending mark; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
