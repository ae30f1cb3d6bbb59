/*
 * Binds a Group to the recording section, which holds a recording-schedule row, a recording-mode
 * row and their container. setGroup and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits, checks whether the group and its feature list are present and
 * non-empty, and passes each row with its DeviceFeatureRecord identifier and the group to
 * DeviceSettingDataBindingEx.featureVisible. The container is shown only when at least one feature
 * exists.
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
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureRecord;
import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Feature;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.BR;

import java.util.List;

public class LayoutDeviceSettingRecordBindingImpl extends LayoutDeviceSettingRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDeviceSettingRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the container at index 0 and the two rows at indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is fixed by the layout: the recording-mode row is bindings[1] and the schedule
        // row is bindings[2]. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (CustomSettingItem) bindings[2]
            , (CustomSettingItem) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ciVideoProgram.setTag(null);
        this.ciVideoRecordWay.setTag(null);
        this.llDeviceSettingRecord.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this leaves only bit 0x2 for the first pass.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2; executeBindings handles that bit the same way as a group
     * change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only BR.group is accepted; other ids return false, and a value of the wrong type fails the
     * cast.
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
     * Writes the group before marking bit 0x1, so the scheduled pass uses the new value. Null is
     * allowed and hides the container.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the bits under the lock, so a concurrent setGroup still gets its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Group group = mGroup;
        boolean groupEmpty1 = false;
        String groupVideoRecordWay = null;
        boolean groupEmpty2 = false;
        String groupVideoProgram = null;
        boolean groupFeaturesEmpty = false;
        int recordVisibility = 0;
        List<Feature> groupFeatures = null;

        // Looks up both identifiers and records in 0x8 or 0x4 whether the group is null.
        if ((dirtyFlags & 0x3L) != 0) {
                groupVideoRecordWay = DeviceFeatureRecord.RECORDING_MODE.identifier;
                groupVideoProgram = DeviceFeatureRecord.RECORDING_SCHEDULE.identifier;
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

        // The features are fetched only for a non-null group.
        if ((dirtyFlags & 0x4L) != 0) {

                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }


                groupEmpty2 = (groupFeatures) == (null);
        }
        // A null group is treated like a null feature list. Example: a null group sets 0x8, then
        // 0x20, and the section becomes GONE.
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

        // Runs only for a non-null list. Example: three features give size 3, so the flag is false
        // and the section is VISIBLE.
        if ((dirtyFlags & 0x10L) != 0) {

                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }

                groupFeaturesEmpty = (groupFeatures != null ? groupFeatures.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(groupEmpty2) {
                    groupFeaturesEmpty = true;
            }
            dirtyFlags |= groupFeaturesEmpty ? 0x80L : 0x40L;
            // the section is hidden when the group has no features
            recordVisibility = groupFeaturesEmpty ? View.GONE : View.VISIBLE;
        }
        // The rows and the container change only when bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            DeviceSettingDataBindingEx.featureVisible(this.ciVideoProgram, groupVideoProgram, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciVideoRecordWay, groupVideoRecordWay, group);
            this.llDeviceSettingRecord.setVisibility(recordVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
