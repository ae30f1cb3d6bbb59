/*
 * Concrete binding for fragment_notification that only locates views. mapBindings fills a 14-slot
 * array, with the root ScrollView at index 0 and the thirteen views with ids at indices 1 to 13
 * from sViewsWithIds, and the constructor hands them to the superclass. No LiveData is observed
 * and no variable is stored. invalidateAll marks a single bit, and executeBindings clears it
 * without touching any view.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers stored here are the slots the constructor reads back; for example,
        // bindings[13] is CSIRingingInterval and bindings[12] is CSITimeInterval. This table and
        // the casts below must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llEventLayout, 1);
        sViewsWithIds.put(R.id.usbNotificationSwitch, 2);
        sViewsWithIds.put(R.id.csiMotionDetection, 3);
        sViewsWithIds.put(R.id.csiSoundDetection, 4);
        sViewsWithIds.put(R.id.csiStealDetection, 5);
        sViewsWithIds.put(R.id.csiHumanoidDetection, 6);
        sViewsWithIds.put(R.id.csiFaceDetection, 7);
        sViewsWithIds.put(R.id.csiPackageDetection, 8);
        sViewsWithIds.put(R.id.csiCarDetection, 9);
        sViewsWithIds.put(R.id.csiStayDetection, 10);
        sViewsWithIds.put(R.id.llEventNotification, 11);
        sViewsWithIds.put(R.id.CSITimeInterval, 12);
        sViewsWithIds.put(R.id.CSIRingingInterval, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable is ever registered. The arguments follow the
        // superclass constructor's order, not index order.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[13]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[12]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[8]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[10]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. hasPendingBindings stays true from here until
                // executeBindings has run once.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, as no observer slot exists that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view takes a value from binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
