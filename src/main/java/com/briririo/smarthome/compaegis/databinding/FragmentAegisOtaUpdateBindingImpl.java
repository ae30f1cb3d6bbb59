/*
 * Binds a fragment layout's views to typed fields and keeps an included toolbar binding in step
 * with it. The public constructor has mapBindings walk the root and fill a 10-slot array, placing
 * views with ids through sViewsWithIds and the included toolbar's binding at slot 1 through
 * sIncludes. The private constructor casts each slot into the parent's fields and adopts the
 * toolbar binding as a contained binding. The layout has no variables, so a rebind only clears
 * this binding's dirty flag and then runs the toolbar's pass. Invalidation, pending-binding checks
 * and the lifecycle owner are all forwarded to the toolbar binding too.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.R;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;

public class FragmentAegisOtaUpdateBindingImpl extends FragmentAegisOtaUpdateBinding {

    /**
     * Describes which child of which view is an included layout, so mapBindings can create its
     * binding rather than only find its view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 is the total slot count and must equal the size passed to mapBindings below, since
        // slots 0 to 9 are all read back.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // For the view in slot 0, the include tagged "layout_common_toolbar" is bound from the
        // shared toolbar layout, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.briririo.smarthome.bapplication.R.layout.layout_common_toolbar});
        // View id to slot index for views found by id; each index here must match the cast for
        // that slot in the private constructor, or a view lands in the wrong field or a cast
        // fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slAegisOtaUpdateTips, 2);
        sViewsWithIds.put(R.id.tvAegisFirmwareOtaVersion, 3);
        sViewsWithIds.put(R.id.tvAegisFirmwareOtaSizeAndTime, 4);
        sViewsWithIds.put(R.id.tvAegisFirmwareOtaUpdateTips, 5);
        sViewsWithIds.put(R.id.btnAegisFirmwareOtaUpdateNow, 6);
        sViewsWithIds.put(R.id.tvAegisFirmwareOtaReleaseLog, 7);
        sViewsWithIds.put(R.id.rlAegisNotOtaUpdate, 8);
        sViewsWithIds.put(R.id.tvAegisFirmwareOtaLatestReleaseLog, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Binding of the included toolbar, which is owned by this binding and rebound in the same
     * pass.
     */
    @NonNull
    private final LayoutCommonToolbarBinding mboundView0;

    public FragmentAegisOtaUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[10]: views for plain slots and the toolbar binding for
        // slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAegisOtaUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, as nothing is observed. Each cast reads the
        // slot chosen in sViewsWithIds, for example slot 6 from btnAegisFirmwareOtaUpdateNow
        // becomes the Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding) bindings[1];
        // Makes the toolbar binding route its rebind requests to this binding instead of
        // scheduling its own.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root LinearLayout, leaving the
        // view's tag free.
        this.mboundView01.setTag(null);
        // Stores this binding on the root so a later lookup or bind of the same root finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated first so the one scheduled pass finds it dirty as well.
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
        // Checked outside the lock, because the toolbar's state belongs to its own binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar binding observes with this fragment's
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar pass, so an invalidation raised during that pass sets the
            // flag again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, since it is a contained binding.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never marks anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
