/*
 * Builds the fragment_pir_light binding by finding the image view and the setting item once, at
 * construction. The bindings array puts the root linear layout in slot 0 and the two ids in slots
 * 1 and 2, which is the order the constructor reads them back. With no variables in the layout,
 * the dirty flags only record that a rebind was requested: invalidateAll sets them and
 * executeBindings clears them.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentPirLightBindingImpl extends FragmentPirLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the child ids. They must match the bindings indexes used in the private
        // constructor.
        sViewsWithIds.put(R.id.ivPirLedSwitch, 1);
        sViewsWithIds.put(R.id.CSIAutomaticLight, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPirLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPirLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is CSIAutomaticLight and bindings[1] is ivPirLedSwitch, in the order the
        // parent constructor takes them, which is not slot order.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that bind on the same view returns it.
        setRootTag(root);
        // Must come after the fields are assigned. It moves the flags from all ones to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because nothing is bound from variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings resets it.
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
            // There are no expressions to evaluate, so this only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
