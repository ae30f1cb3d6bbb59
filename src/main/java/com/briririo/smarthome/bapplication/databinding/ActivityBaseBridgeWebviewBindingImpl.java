/*
 * Concrete binding for the bridge web view activity layout. It maps the inflated tree into three
 * slots: the root LinearLayout, the included toolbar binding and the BSBridgeWebView. The public
 * constructor builds the slot array with mapBindings and hands it to the private one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the toolbar binding after handling this class's single dirty flag. The layout declares no
 * variables, so the toolbar is the only thing to bind.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.R;

public class ActivityBaseBridgeWebviewBindingImpl extends ActivityBaseBridgeWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three slots. setIncludes records that the include inside slot 0 is tagged
        // layout_common_toolbar, uses that layout, and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        // Views that have ids but no expressions; bridgeWebView lands in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bridgeWebView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LayoutCommonToolbarBinding baseView1;

    public ActivityBaseBridgeWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total slot count and must match the sizes used in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBridgeWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briririo.bridgemodule.jsbridge.BSBridgeWebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root layout's tag once mapping has found it.
        this.mboundView0.setTag(null);
        this.baseView1 = (LayoutCommonToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // through this one.
        setContainedBinding(this.baseView1);
        // Stores this binding on the root view so later bind or getBinding calls on that view
        // return it.
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags; 0x1 is the only bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        baseView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (baseView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (0 is passed to super), so no change is acted on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted, nothing is stored and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings as part of this pass.
        executeBindingsOn(baseView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
