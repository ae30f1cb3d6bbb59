/*
 * Builds the binding for the doorbell guideline 3 layout by finding its views once, when it is
 * constructed. Here the root relative layout is itself a public field, taken from slot 0, so no
 * separate private root field is needed. The layout has no variables, so the dirty flag only moves
 * from requested, set by invalidateAll, to clean, set by executeBindings, and hasPendingBindings
 * reports it.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentOuterDoorbellSafetyGuideline3BindingImpl extends FragmentOuterDoorbellSafetyGuideline3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 for the child ids. Slot 0 is kept for the root, and the constructor's
        // indexes must match these numbers.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.ciSafetyGuidelinePwd, 2);
        sViewsWithIds.put(R.id.btn_sl_remove_passwrd_next, 3);
    }

    public FragmentOuterDoorbellSafetyGuideline3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOuterDoorbellSafetyGuideline3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, passed on as rlSafetyGuideline3. Each other index matches the
        // static table; for example, the next button sits in slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.briririo.smarthome.base.wiget.CommonItem) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root, now that the field holds the
        // view.
        this.rlSafetyGuideline3.setTag(null);
        // Registers this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Called after the fields are set, and sets the flags from all ones to 1 so that one
        // rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int
        fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
