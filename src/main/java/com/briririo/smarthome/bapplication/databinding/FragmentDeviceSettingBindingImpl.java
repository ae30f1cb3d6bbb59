/*
 * Concrete binding for the device settings layout. mapBindings fills nine slots: 0 is the root
 * FrameLayout, 1 the LinearLayout holding the include, 2 the included general function binding,
 * and 3 to 8 the views with ids. The included binding is set as a contained binding and is handled
 * as observed field 0 in onFieldChange. When it reports a BR._all change, bit 0x1 is set and this
 * binding counts as dirty. The two variables are only stored by their setters. executeBindings
 * clears the flags and then runs the included binding's own pass.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.BR;
import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.data.feature.Group;

public class FragmentDeviceSettingBindingImpl extends FragmentDeviceSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 1, and its binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_device_setting_general_function"},
            new int[] {2},
            new int[] {R.layout.layout_device_setting_general_function});
        // Ids mapped to slots 3 to 8; these numbers decide which bindings entry each constructor
        // argument is cast from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentPanel, 3);
        sViewsWithIds.put(R.id.ivSettingIcon, 4);
        sViewsWithIds.put(R.id.offline_layout, 5);
        sViewsWithIds.put(R.id.tv_offline_tips, 6);
        sViewsWithIds.put(R.id.btnReconnect, 7);
        sViewsWithIds.put(R.id.deviceSettingRecyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots in all, matching IncludedLayouts(9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: slot 0 belongs to the included binding and is handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.briririo.smarthome.bapplication.databinding.LayoutDeviceSettingGeneralFunctionBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Routes the included binding's rebind requests through this one; it must follow super,
        // which sets generalFunctionRoot.
        setContainedBinding(this.generalFunctionRoot);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so bind or getBinding on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a different bit from the 0x1 set by onChangeGeneralFunctionRoot, and
                // either one makes hasPendingBindings true. For example, flags of 0x8 become 0x9
                // when the included layout reports a change before the pass runs, and
                // executeBindings returns them to 0.
                mDirtyFlags = 0x8L;
        }
        generalFunctionRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work counts here too, because executeBindings runs it.
        if (generalFunctionRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        generalFunctionRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is known; any other id returns false, so the change does not dirty this
        // binding.
        switch (localFieldId) {
            case 0 :
                return onChangeGeneralFunctionRoot((com.briririo.smarthome.bapplication.databinding.LayoutDeviceSettingGeneralFunctionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGeneralFunctionRoot(com.briririo.smarthome.bapplication.databinding.LayoutDeviceSettingGeneralFunctionBinding GeneralFunctionRoot, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; changes to single properties of the
        // included binding return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against the two BR constants. An unknown id leaves both variables
        // untouched and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.isOutDoor == variableId) {
            setIsOutDoor((Boolean) variable);
        }
        else if (BR.generalFunctionGroup == variableId) {
            setGeneralFunctionGroup((Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value so getIsOutDoor can return it.
     */
    public void setIsOutDoor(@Nullable Boolean IsOutDoor) {
        this.mIsOutDoor = IsOutDoor;
    }
    /**
     * Stores the value so getGeneralFunctionGroup can return it.
     */
    public void setGeneralFunctionGroup(@Nullable Group GeneralFunctionGroup) {
        this.mGeneralFunctionGroup = GeneralFunctionGroup;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings within this pass, after the flags are
        // cleared.
        executeBindingsOn(generalFunctionRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
