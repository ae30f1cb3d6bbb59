/*
 * Keeps five CustomSettingItem rows for device information and their LinearLayout container in
 * step with a nullable Group. setGroup and invalidateAll set dirty bits under a lock and request a
 * rebind. executeBindings then takes and clears those bits, reads DeviceFeatureDeviceInfo
 * identifiers, and hands each row, its identifier and the group to
 * DeviceSettingDataBindingEx.featureVisible. The container is GONE when the group or its feature
 * list is null or the list is empty, and VISIBLE otherwise.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx;
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo;
import com.briririo.smarthome.devicesetting.BR;

public class LayoutDeviceSettingDeviceInfoBindingImpl extends LayoutDeviceSettingDeviceInfoBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds only the six tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutDeviceSettingDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the six bound views into an array indexed by binding position, with the
        // container at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 becomes ciDeviceFirmwareUpdate, 1 ciDeviceName, 2 ciDeviceType, 3 ciMadAddress,
        // 5 homeDisplaySwitch and 0 the LinearLayout, following the superclass parameter order. A
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings relied on, so the views' tags are free afterwards.
        this.ciDeviceFirmwareUpdate.setTag(null);
        this.ciDeviceName.setTag(null);
        this.ciDeviceType.setTag(null);
        this.ciMadAddress.setTag(null);
        this.homeDisplaySwitch.setTag(null);
        this.llDeviceSettingDeviceInfo.setTag(null);
        setRootTag(root);
        // Forces a full first pass; without a group the container becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; the binding pass treats bit 1 the same as
                // bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with setGroup and executeBindings, so it stays true from a setter call
        // until the next pass zeroes the flags.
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
        // Only BR.group is accepted; other ids return false with no effect, and a non-Group value
        // fails the cast.
        if (BR.group == variableId) {
            setGroup((com.briririo.smarthome.data.feature.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.briririo.smarthome.data.feature.Group Group) {
        // The views are not touched here; bit 0 and requestRebind defer the work to
        // executeBindings.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setGroup during this pass leaves bits for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String ciDeviceFirmwareUpdateFeatureId = null;
        java.lang.String ciDeviceNameFeatureId = null;
        java.lang.String ciDeviceTypeFeatureId = null;
        java.lang.String ciMadAddressFeatureId = null;
        java.lang.String homeDisplaySwitchFeatureId = null;
        boolean groupFeaturesEmpty = false;
        boolean groupFeatures2Empty = false;
        boolean groupNull = false;
        int llDeviceSettingDeviceInfoVisibility = 0;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;

        // Runs only when bit 0 or bit 1 is set; bits 2 to 7 are then derived in the local copy and
        // never stored in mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {
        // read DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier
        ciDeviceFirmwareUpdateFeatureId = DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier;
        // read DeviceFeatureDeviceInfo.HOMEPAGE.identifier
        homeDisplaySwitchFeatureId = DeviceFeatureDeviceInfo.HOMEPAGE.identifier;
        // read DeviceFeatureDeviceInfo.DEVICE_NAME.identifier
        ciDeviceNameFeatureId = DeviceFeatureDeviceInfo.DEVICE_NAME.identifier;
        // read DeviceFeatureDeviceInfo.MAC_ADDRESS.identifier
        ciMadAddressFeatureId = DeviceFeatureDeviceInfo.MAC_ADDRESS.identifier;
        // read DeviceFeatureDeviceInfo.DEVICE_TYPE.identifier
        ciDeviceTypeFeatureId = DeviceFeatureDeviceInfo.DEVICE_TYPE.identifier;

                    // read group == null
                    groupNull = (group) == (null);
                    // Bit 2 (present group) gates the getFeatures read below, so that call is
                    // never made on a null group.
                    if(groupNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
        if ((dirtyFlags & 0x4L) != 0) {
                // read group.getFeatures()
                if (group != null) {
                    groupFeatures = group.getFeatures();
                }

                    // read (group.getFeatures()) == (null)
                    groupFeaturesEmpty = (groupFeatures) == (null);
            }
        // A null group is treated the same as a null feature list and takes bit 0x20, which skips
        // the size check.
        if ((dirtyFlags & 0x3L) != 0) {
                if(groupNull) {
                    groupFeaturesEmpty = true;
                }
                    if(groupFeaturesEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
        }
        else {
            // When no rebind bit is set the value stays false and no view is changed below.
            groupFeaturesEmpty = false;
        }
        // Reached only when the list exists; size 0 still makes groupFeatures2Empty true.
        if ((dirtyFlags & 0x10L) != 0) {
                // read group.getFeatures()
                if (group != null) {
                    groupFeatures = group.getFeatures();
                }

                    // read group.getFeatures().size() == 0
                    groupFeatures2Empty = ((groupFeatures != null) ? groupFeatures.size() : 0) == (0);
            }
        // Example: a group with two features gives bits 0x1, 0x4, 0x10 and 0x40, so the container
        // is VISIBLE; a group whose getFeatures returns null gives 0x1, 0x4 and 0x20, so it is
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if(groupFeaturesEmpty) {
                    groupFeatures2Empty = true;
                }
                if(groupFeatures2Empty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                    // hidden when the group is missing or has no features
                    llDeviceSettingDeviceInfoVisibility = ((groupFeatures2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every row is passed the group even when it is null, followed by the container
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            DeviceSettingDataBindingEx.featureVisible(this.ciDeviceFirmwareUpdate, ciDeviceFirmwareUpdateFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciDeviceName, ciDeviceNameFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciDeviceType, ciDeviceTypeFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciMadAddress, ciMadAddressFeatureId, group);
            DeviceSettingDataBindingEx.featureVisible(this.homeDisplaySwitch, homeDisplaySwitchFeatureId, group);
            this.llDeviceSettingDeviceInfo.setVisibility(llDeviceSettingDeviceInfoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): group != null
        flag 3 (0x8L): group == null
        flag 4 (0x10L): group.getFeatures() != null
        flag 5 (0x20L): group == null or group.getFeatures() == null
        flag 6 (0x40L): group.getFeatures() not empty
        flag 7 (0x80L): group.getFeatures() missing or empty
    flag mapping end*/
}
