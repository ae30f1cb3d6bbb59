/*
 * Builds the binding for the doorbell guideline 2 layout by finding each view once, at
 * construction, and storing it in the parent's final fields. The static id table gives each child
 * id a slot in the array that mapBindings fills, and slot 0 holds the root frame layout. The
 * layout declares no variables or expressions, so the dirty flags only record that a rebind was
 * requested: invalidateAll sets them, hasPendingBindings reports them, and executeBindings clears
 * them without touching any view.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentOuterDoorbellSafetyGuideline2BindingImpl extends FragmentOuterDoorbellSafetyGuideline2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. These numbers must match the
        // indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivExternalDoorbellTips2, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.tv_device_init_tips_3, 3);
        sViewsWithIds.put(R.id.cbExternalDoorbellTips, 4);
        sViewsWithIds.put(R.id.btnExternalDoorbellStart, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOuterDoorbellSafetyGuideline2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids above, in slots 1 to 5. The array is
        // built before the private constructor runs, so the views can go straight into the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOuterDoorbellSafetyGuideline2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot set in the static block. For example,
        // btnExternalDoorbellStart was put at 5, so bindings[5] is the Button. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the layout left on the root for mapBindings to find, now that the
        // view is held directly.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding. It
        // replaces the all-ones start value of the flags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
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
            // The layout has nothing to bind, so running the bindings only marks the binding as
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
