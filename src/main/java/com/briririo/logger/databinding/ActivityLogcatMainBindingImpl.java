/*
 * Binds the logcat screen layout, which includes a common toolbar layout. Two static tables, one
 * for the included layout and one for the views with ids, tell mapBindings where to put each view
 * in an 8-slot array. Slot 0 is the root LinearLayout, slot 1 the toolbar's own binding, and slots
 * 2 to 7 the six views. The layout has no variables or observed fields. Invalidation,
 * pending-binding checks, lifecycle owner and execution each handle this binding's one dirty flag
 * and are forwarded to the included toolbar binding.
 */
package com.briririo.logger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.logger.R;

public class ActivityLogcatMainBindingImpl extends ActivityLogcatMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the count passed to mapBindings and cover the highest slot used,
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view in slot 0, and its binding is stored in slot 1, which
        // the constructor later casts to the toolbar binding type.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
        // Maps each view id to its slot in the bindings array. These slot numbers must agree with
        // the indexes the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CSIDebugMode, 2);
        sViewsWithIds.put(R.id.tvRecordTitle, 3);
        sViewsWithIds.put(R.id.itemView, 4);
        sViewsWithIds.put(R.id.btnUploadToServer, 5);
        sViewsWithIds.put(R.id.btnExportToCVS, 6);
        sViewsWithIds.put(R.id.btnClearCache, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding mboundView0;

    public ActivityLogcatMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an 8-element array, using the
        // two static tables to place each view or included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLogcatMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are tracked. The slots are passed in the
        // superclass parameter order, not slot order: debug item 2, clear 7, export 6, upload 5,
        // item 4, title 3.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child, so its bindings run as part of this binding's
        // work.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified the root view during mapping, now that the view has been
        // consumed.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it means "rebind everything", because the layout has no
                // variables of its own to track.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full refresh reaches its bindings as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included toolbar counts as pending here, even when this
        // binding's own flag is clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's LiveData observers follow the same lifecycle as this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before running, so an invalidation that arrives
            // during execution sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending bindings, which is the only binding work
        // this layout has.
        executeBindingsOn(mboundView0);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
