/*
 * Binds a Group to the personal-style section, which holds a no-disturb row, an auto-reply row and
 * their container. setGroup and invalidateAll record dirty bits and ask for a rebind.
 * executeBindings then checks the group and its feature list and passes each row with its
 * DeviceFeatureVisit identifier and the group to DeviceSettingDataBindingEx.featureVisible. The
 * container is set VISIBLE only when the group has at least one feature, and GONE otherwise.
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
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureVisit;
import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.data.feature.Feature;
import com.briririo.smarthome.data.feature.Group;
import com.briririo.smarthome.devicesetting.BR;

import java.util.List;

public class LayoutDeviceSettingPersonalStyleBindingImpl extends LayoutDeviceSettingPersonalStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutDeviceSettingPersonalStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the container at index 0 and the two rows at indices 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingPersonalStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices must follow the layout: the avoidance row is bindings[1] and the reply-voice
        // row is bindings[2]. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (CustomSettingItem) bindings[1]
            , (CustomSettingItem) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Removes the tags that mapBindings relied on once the views are held in fields.
        this.ciAvoidance.setTag(null);
        this.ciReplyVoiceList.setTag(null);
        this.llPersonalityService.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, leaving only bit 0x2 for the first pass.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, which the mask 0x3 in executeBindings treats as a full
     * refresh.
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
     * Returns false for any id except BR.group. A value that is not a Group fails the cast.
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
     * The field is written before bit 0x1 is set, so the next pass sees this group; a null group
     * hides the container.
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
     * Takes and clears the bits under the lock, so a change made mid-pass is kept for the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Group group = mGroup;
        String groupAvoidance = null;
        boolean groupEmpty1 = false;
        boolean groupEmpty2 = false;
        boolean groupFeaturesEmpty = false;
        int serviceVisibility = 0;
        String groupReplyVoiceList = null;
        List<Feature> groupFeatures = null;

        // Fetches both row identifiers and records in 0x8 or 0x4 whether the group is null.
        if ((dirtyFlags & 0x3L) != 0) {
                groupAvoidance = DeviceFeatureVisit.NO_DISTURB.identifier;
                groupReplyVoiceList = DeviceFeatureVisit.AUTO_REPLY.identifier;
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

        // The features are read only for a non-null group.
        if ((dirtyFlags & 0x4L) != 0) {

                if (group != null) {
                    // read group.features
                    groupFeatures = group.getFeatures();
                }


                groupEmpty2 = (groupFeatures) == (null);
        }
        // A null group forces the "features null" outcome. Example: with group null, 0x8 and 0x20
        // are set, the size check is skipped and the container becomes GONE.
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

        // This step runs only when the list is non-null; an empty list still yields true here.
        // Example: an empty list makes the container GONE, while one feature makes it VISIBLE.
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
            serviceVisibility = groupFeaturesEmpty ? View.GONE : View.VISIBLE;
        }
        // Views are touched only when bit 0x1 or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            DeviceSettingDataBindingEx.featureVisible(this.ciAvoidance, groupAvoidance, group);
            DeviceSettingDataBindingEx.featureVisible(this.ciReplyVoiceList, groupReplyVoiceList, group);
            this.llPersonalityService.setVisibility(serviceVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
