/*
 * Builds the binding for activity_aegis_permission. mapBindings walks the root into an 11-slot
 * array: slot 0 is the root LinearLayout, slot 1 the included toolbar's binding, and slots 2 to 10
 * the views located by id through sViewsWithIds. The private constructor casts those slots into
 * the base class's public fields. Afterwards a single dirty bit, locked on this, controls
 * rebinding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach
 * the toolbar too.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;

public class ActivityAegisPermissionBindingImpl extends ActivityAegisPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 11 is the root plus the toolbar plus nine id'd views. Includes and ids share one
        // index space, so no two entries may use the same number.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include named layout_common_toolbar inside slot 0 becomes slot 1 and is inflated
        // from the shared toolbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot. For example, R.id.btnNext goes to bindings[9],
        // which the constructor then casts to Button.
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.llBlueTooth, 3);
        sViewsWithIds.put(R.id.CSIBlueTooth, 4);
        sViewsWithIds.put(R.id.llLocation, 5);
        sViewsWithIds.put(R.id.CSILocation, 6);
        sViewsWithIds.put(R.id.llPower, 7);
        sViewsWithIds.put(R.id.CSIPower, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.tvAutoLockHelp, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding toolbarBinding;

    public ActivityAegisPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must cover the highest slot used, 10, or the constructor's reads of
        // bindings[10] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAegisPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. bindings[4]
        // comes first because R.id.CSIBlueTooth was put at 4, and bindings[2] becomes
        // titleTextView.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.briririo.smarthome.base.wiget.TitleTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBinding = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
        // Registers the toolbar's binding as a child of this one, after the base fields are set.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Replaces the field's starting all-ones value with 0x1 and schedules the first pass,
        // which also runs the toolbar's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating only this bit would leave the toolbar's own bindings untouched, so it is
        // invalidated explicitly.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the included toolbar has work, even with this
        // bit clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the toolbar's binding uses the same lifecycle as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bit is cleared under the lock before the child pass, so an invalidate that
            // arrives meanwhile sets it again and is kept.
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work within this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
