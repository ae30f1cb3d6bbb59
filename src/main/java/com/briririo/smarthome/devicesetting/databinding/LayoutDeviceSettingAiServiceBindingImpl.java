/*
 * Binds a Group to the AI-service settings layout: a title, nine setting items and their
 * LinearLayout container. Seven items are driven by the group: each is passed one DeviceFeatureAi
 * identifier and the group through DeviceSettingDataBindingEx.featureVisible. The title and the
 * recognition and voice-message items are only located by id and get no bound values. setGroup and
 * invalidateAll set dirty bits under the object lock and request a rebind. executeBindings takes
 * those bits, derives null and empty checks on the feature list, and hides the container when
 * there are no features.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.devicesetting.BR;
import com.briririo.smarthome.devicesetting.R;

public class LayoutDeviceSettingAiServiceBindingImpl extends com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingAiServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by resource id, not by binding tag, and stored in slots 8, 9
        // and 10; slots 0 to 7 come from tagged views.
        sViewsWithIds.put(R.id.tvAiServiceTitle, 8);
        sViewsWithIds.put(R.id.ciDeviceSettingAiRecognition, 9);
        sViewsWithIds.put(R.id.ciDeviceSettingAiVoiceMessage, 10);
    }

    public LayoutDeviceSettingAiServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 7 for the tagged views and 8 to 10 for the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDeviceSettingAiServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, which is alphabetical by field
        // name and differs from slot order. For example, ciAnimalDetection is slot 5 and
        // csiHumanDetection is slot 1.
        super(bindingComponent, root, 0
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[5]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[6]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[9]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[7]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[10]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on the eight tagged views; the three id-mapped views are not
        // touched.
        this.ciAnimalDetection.setTag(null);
        this.ciCarDetection.setTag(null);
        this.ciDeviceSettingAiAutoTracking.setTag(null);
        this.ciDeviceSettingAiTest.setTag(null);
        this.ciFaceDetection.setTag(null);
        this.ciPackageDetection.setTag(null);
        this.csiHumanDetection.setTag(null);
        this.llDeviceSettingAiService.setTag(null);
        setRootTag(root);
        // The first pass binds a null group, so the container starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies every 0x3 check and forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also reports as pending until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.group is accepted; other ids return false and change nothing. A non-Group value
        // throws ClassCastException at the cast.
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
        // Only the dirty bit is guarded by the lock; this field write is not.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        // Queues executeBindings instead of running it now, so several setGroup calls in a row can
        // be handled by one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed together, so a change made during this pass sets new
            // bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupFeatureANIMAL = null;
        // The group is read once, so every step of this pass uses the same value.
        com.briririo.smarthome.data.feature.Group group = mGroup;
        java.lang.String groupFeatureAI_TEST = null;
        java.lang.String groupFeatureFACE = null;
        java.lang.String groupFeatureBODY = null;
        boolean groupNull = false;
        java.lang.String groupFeatureAUTO_TRACK = null;
        java.lang.String groupFeatureVEHICLE = null;
        java.lang.String groupFeaturePARCEL = null;
        java.util.List<com.briririo.smarthome.data.feature.Feature> groupFeatures = null;
        boolean groupFeaturesNull = false;
        boolean groupNullGroupFeaturesNull = false;
        int groupFeaturesSize = 0;
        boolean groupFeaturesSizeInt0 = false;
        boolean groupNoFeatures = false;
        int groupNoFeaturesViewGONEViewVISIBLE = 0;

        // Runs on bit 0x1 or 0x2. All seven identifiers are read whatever the group is, because
        // featureVisible receives them even for a null group.
        if ((dirtyFlags & 0x3L) != 0) {
            // read enum value
            groupFeatureANIMAL = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.ANIMAL.identifier;
            // read enum value
            groupFeatureFACE = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.FACE.identifier;
            // read enum value
            groupFeatureAUTO_TRACK = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.AUTO_TRACK.identifier;
            // read enum value
            groupFeatureAI_TEST = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.AI_TEST.identifier;
            // read enum value
            groupFeaturePARCEL = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.PARCEL.identifier;
            // read enum value
            groupFeatureVEHICLE = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.VEHICLE.identifier;
            // read enum value
            groupFeatureBODY = com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi.BODY.identifier;


            // read group == null
            groupNull = (group) == (null);
            // Bit 0x4 marks a non-null group and bit 0x8 a null one.
            if((dirtyFlags & 0x3L) != 0) {
                if(groupNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Gated by 0x4, so getFeatures is called only on a non-null group.
        if ((dirtyFlags & 0x4L) != 0) {
            if (group != null) {
                // read group.features
                groupFeatures = group.getFeatures();
            }
            // read group.features == null
            groupFeaturesNull = (groupFeatures) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read group == null ? true : group.features == null
            groupNullGroupFeaturesNull = ((groupNull) ? (true) : (groupFeaturesNull));
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x40 marks a group and a list that are both non-null, and it gates the size
                // read below.
                if(groupNullGroupFeaturesNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: a group listing two features gives size 2 and a false flag; an empty list gives
        // size 0 and true.
        if ((dirtyFlags & 0x40L) != 0) {
            if (group != null) {
                // read group.features
                groupFeatures = group.getFeatures();
            }
            if (groupFeatures != null) {
                // read group.features.size
                groupFeaturesSize = groupFeatures.size();
            }
            // read group.features.size == 0
            groupFeaturesSizeInt0 = (groupFeaturesSize) == (0);
        }
        // A null group, a null list and an empty list all give true. Only a group with at least
        // one feature makes the container VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read group == null ? true : group.features == null ? true : group.features.size == 0
            groupNoFeatures = ((groupNullGroupFeaturesNull) ? (true) : (groupFeaturesSizeInt0));
            if((dirtyFlags & 0x3L) != 0) {
                if(groupNoFeatures) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // hide the whole section when the group has no features
            groupNoFeaturesViewGONEViewVISIBLE = ((groupNoFeatures) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each item gets the same group plus its own identifier. These calls run even when the
            // container is set to GONE.
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciAnimalDetection, groupFeatureANIMAL, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciCarDetection, groupFeatureVEHICLE, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciDeviceSettingAiAutoTracking, groupFeatureAUTO_TRACK, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciDeviceSettingAiTest, groupFeatureAI_TEST, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciFaceDetection, groupFeatureFACE, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.ciPackageDetection, groupFeaturePARCEL, group);
            com.briririo.smarthome.base.settingitem.adapter.DeviceSettingDataBindingEx.featureVisible(this.csiHumanDetection, groupFeatureBODY, group);
            // The container's visibility is set after the items, from the flag computed above.
            this.llDeviceSettingAiService.setVisibility(groupNoFeaturesViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
