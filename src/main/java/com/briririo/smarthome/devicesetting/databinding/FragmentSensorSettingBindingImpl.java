/*
 * Builds the sensor-setting binding by locating seventeen views in an inflated tree: a
 * NestedScrollView root in slot 0, a FrameLayout in slot 1 and the fifteen views with ids in slots
 * 2 to 16. Those fifteen reach the abstract class's public fields, while the root and the
 * FrameLayout stay in private fields. The constructor clears the two private views' tags, records
 * the binding on the root and asks for a first pass, which binds no values and only resets the
 * dirty flag.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public class FragmentSensorSettingBindingImpl extends FragmentSensorSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Filled by mapBindings in slot 1 without an entry in sViewsWithIds.
     */
    private final android.widget.FrameLayout mboundView1;

    /**
     * Starts at -1, all bits set, so a pass counts as pending from construction; invalidateAll
     * then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
                // Slots begin at 2 because 0 and 1 are taken by the root and the FrameLayout.
                sViewsWithIds.put(R.id.llDeviceOnline, 2);
                sViewsWithIds.put(R.id.tvDeviceName, 3);
                sViewsWithIds.put(R.id.csiDeviceName, 4);
                sViewsWithIds.put(R.id.csiDeviceStatus, 5);
                sViewsWithIds.put(R.id.csiDeviceBattery, 6);
                sViewsWithIds.put(R.id.csiDeviceGateway, 7);
                sViewsWithIds.put(R.id.csiDevicePresetPosition, 8);
                sViewsWithIds.put(R.id.viewDevicePresetPosition, 9);
                sViewsWithIds.put(R.id.tvNotificationName, 10);
                sViewsWithIds.put(R.id.tvNotificationTips, 11);
                sViewsWithIds.put(R.id.uisMessageNotification, 12);
                sViewsWithIds.put(R.id.csiDeviceNotification, 13);
                sViewsWithIds.put(R.id.csiDeviceAlarm, 14);
                sViewsWithIds.put(R.id.csiDeviceShowHome, 15);
                sViewsWithIds.put(R.id.btDeviceDelete, 16);
        }
    }

    public FragmentSensorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots are the root, the FrameLayout and 15 id entries, so the highest index read
        // below is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSensorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's alphabetical parameter order, not slot
        // order: btDeviceDelete comes first from slot 16 and csiDeviceAlarm second from slot 14.
        // The 0 says no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[14]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[13]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[8]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[15]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.briririo.smarthome.base.wiget.UISwitchButton) bindings[12]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No value is stored, and the result is true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the same lock that hasPendingBindings reads, so after a pass
     * hasPendingBindings returns false until invalidateAll sets 0x1 again; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
