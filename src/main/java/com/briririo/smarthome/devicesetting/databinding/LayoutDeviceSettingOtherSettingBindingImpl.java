/*
 * Binds a Group to the other-settings section, which holds six CustomSettingItem rows and the
 * LinearLayout that contains them. setGroup and invalidateAll only mark bits in mDirtyFlags and
 * call requestRebind. executeBindings later takes and clears those bits and works out whether the
 * group has any features. It then passes each row, its DeviceFeatureOtherConfig identifier and the
 * group to DeviceSettingDataBindingEx.featureVisible. The container is shown only when the feature
 * list is non-empty; bit 0x1 means the group changed and 0x2 means a full refresh.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx;
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureOtherConfig;
import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Feature;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.BR;

import java.util.List;

public class LayoutDeviceSettingOtherSettingBindingImpl extends LayoutDeviceSettingOtherSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDeviceSettingOtherSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has seven bound views: the container at index 0 and the six rows at indices 1
        // to 6. There are no included layouts or id-only views, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingOtherSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, which matches onFieldChange never reacting. Each
        // index must match the view's position in the layout; for example, the work-mode row is
        // bindings[1] and the external-doorbell row is bindings[4].
        super(bindingComponent, root, 0
            , (CustomSettingItem) bindings[3]
            , (CustomSettingItem) bindings[2]
            , (CustomSettingItem) bindings[4]
            , (CustomSettingItem) bindings[5]
            , (CustomSettingItem) bindings[6]
            , (CustomSettingItem) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ciAccessory.setTag(null);
        this.ciInstallGuide.setTag(null);
        this.ciOuterDoorbell.setTag(null);
        this.ciSDMemoryCard.setTag(null);
        this.ciWifiConfiguration.setTag(null);
        this.ciWorkMode.setTag(null);
        this.llDeviceSetting3thService.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the first pass starts with only the
        // full-refresh bit 0x2 set instead of every bit.
        invalidateAll();
    }

    /**
     * Drops any pending bits in favour of 0x2 and schedules a pass. executeBindings tests the mask
     * 0x3, so it treats this bit the same as a group change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; executeBindings clears the bits at its start.
     */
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
     * Handles only BR.group and returns false for any other id, so the caller knows the value was
     * not used. A non-Group value under BR.group fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.group == variableId) {
            setGroup((Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the group before setting bit 0x1, so the scheduled pass reads the new value. A null
     * group is allowed and leads to the container being hidden.
     */
    @Override
    public void setGroup(@Nullable Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    /**
     * No observable fields are registered here, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a setGroup that arrives during a pass sets
     * fresh bits and gets its own pass. Bits 0x4/0x8 record whether the group is non-null or null,
     * and 0x10/0x20 whether its features are non-null or null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Group group = mGroup;
        String groupOuterDoorbell = null;
        String groupAccessory = null;
        String groupWifiConfiguration = null;
        boolean groupEmpty1 = false;
        String groupWorkMode = null;
        boolean groupEmpty2 = false;
        String groupSDMemoryCard = null;
        boolean groupFeaturesEmpty = false;
        int serviceVisibility = 0;
        String groupInstallGuide = null;
        List<Feature> groupFeatures = null;

        // The identifiers are assigned on each group change or refresh and are passed to
        // featureVisible below.
        if ((dirtyFlags & 0x3L) != 0) {
                groupOuterDoorbell = DeviceFeatureOtherConfig.EXTERNAL_DOORBELL.identifier;
                groupAccessory = DeviceFeatureOtherConfig.ADD_LINKAGE_DEVICE.identifier;
                groupWifiConfiguration = DeviceFeatureOtherConfig.WIFI_MANAGE.identifier;
                groupWorkMode = DeviceFeatureOtherConfig.POWER_MODE.identifier;
                groupSDMemoryCard = DeviceFeatureOtherConfig.SD_CARD_MANAGE.identifier;
                groupInstallGuide = DeviceFeatureOtherConfig.INSTALL_GUIDE.identifier;
                // read group == null
                groupEmpty1 = (group) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(groupEmpty1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Reached only when the group is non-null, so a null group never has getFeatures called on
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }


                groupEmpty2 = (groupFeatures) == (null);
        }
        // A null group counts as having no features, which sets 0x20 and skips the size check.
        // Example: a null group sets 0x8, then 0x20, so the container ends up GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if(groupEmpty1) {
                    groupEmpty2 = true;
            }
            if(groupEmpty2) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Reached only when the list is non-null; the list is read again because this step does
        // not depend on the earlier read.
        if ((dirtyFlags & 0x10L) != 0) {

                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }

                // A null list counts as size 0. Example: a list of two features gives size 2, the
                // flag is false and the container is VISIBLE.
                groupFeaturesEmpty = (groupFeatures != null ? groupFeatures.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(groupEmpty2) {
                    groupFeaturesEmpty = true;
            }
            dirtyFlags |= groupFeaturesEmpty ? 0x80L : 0x40L;
            // the section is hidden when the group has no features
            serviceVisibility = groupFeaturesEmpty ? View.GONE : View.VISIBLE;
        }
        // The rows and the container are updated only when bit 0x1 or 0x2 was set, so a pass with
        // no relevant change leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            DeviceSettingDataBindingEx.featureVisible(this.ciAccessory, groupAccessory, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciInstallGuide, groupInstallGuide, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciOuterDoorbell, groupOuterDoorbell, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciSDMemoryCard, groupSDMemoryCard, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciWifiConfiguration, groupWifiConfiguration, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciWorkMode, groupWorkMode, group);
            this.llDeviceSetting3thService.setVisibility(serviceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
