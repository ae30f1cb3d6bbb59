/*
 * Connects the inflated views of the AI service live-view screen to typed fields and keeps two
 * included bindings, the common toolbar and the AI service settings block, in step with it. The
 * static tables tell mapBindings which of five slots each view or include fills, and the
 * constructor casts those slots into the parent's fields. Invalidation, pending checks, the
 * lifecycle owner and bind passes are each passed on to both included bindings, because this
 * binding has no variables or observed fields of its own.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding;
import com.briririo.smarthome.base.wiget.TitleTextView;

public class ActivityAiServiceLiveViewBindingImpl extends ActivityAiServiceLiveViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root container, 1 the AI container, 2 and 3 the two includes, and 4
        // the title text view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include that fills slot 2 sits inside the view at slot 0, so the toolbar binding is
        // created while the root is walked. The same holds for slot 3 inside slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_common_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_device_setting_ai_service"},
            new int[] {3},
            new int[] {com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_ai_service});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briririo.smarthome.devicesetting.R.id.titleTextView, 4);
    }
    // views
    @NonNull
    private final LayoutCommonToolbarBinding mboundView0;
    @NonNull
    private final LayoutDeviceSettingAiServiceBinding mboundView1;

    public ActivityAiServiceLiveViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiServiceLiveViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched, and onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TitleTextView) bindings[4]
            );
        this.flFragmentContainer.setTag(null);
        this.llAiContainer.setTag(null);
        this.mboundView0 = (LayoutCommonToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LayoutDeviceSettingAiServiceBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        // Ties this binding to the root view so that a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. Setting it makes hasPendingBindings report work until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings uses to clear it. Either
            // included binding with work also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidate that arrives during
            // the pass marks it dirty again. Nothing is set on this binding's own views; only the
            // two included bindings are executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
