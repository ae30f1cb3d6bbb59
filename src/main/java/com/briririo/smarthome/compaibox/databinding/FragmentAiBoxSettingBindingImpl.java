/*
 * Binds a device model onto the AI box settings screen. The public constructor collects 38 views
 * from the inflated hierarchy, hands them to the base class and marks everything dirty.
 * setVariable routes generic variable ids to the typed setters, and setDeviceModelMD stores the
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those flags under the lock. It derives a name, model and version text plus a front-page checked
 * state, and writes them into four CustomSettingItem rows through DeviceUpdater.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briririo.smarthome.compaibox.BR;
import com.briririo.smarthome.compaibox.R;

public class FragmentAiBoxSettingBindingImpl extends FragmentAiBoxSettingBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array. Slots 0 to 4 are missing here:
     * they are the root ScrollView and the four setting items whose tags the constructor clears,
     * and mapBindings finds those through their binding tags instead, which is why this table
     * starts at 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDeviceOffline, 5);
        sViewsWithIds.put(R.id.tvErrorCode, 6);
        sViewsWithIds.put(R.id.tvConnect, 7);
        sViewsWithIds.put(R.id.tvDeleteDevice, 8);
        sViewsWithIds.put(R.id.llDeviceOnline, 9);
        sViewsWithIds.put(R.id.ivAiBoxIcon, 10);
        sViewsWithIds.put(R.id.clDeviceInfo, 11);
        sViewsWithIds.put(R.id.tvDeviceInfo, 12);
        sViewsWithIds.put(R.id.view_line_01, 13);
        sViewsWithIds.put(R.id.view_line_02, 14);
        sViewsWithIds.put(R.id.view_line_03, 15);
        sViewsWithIds.put(R.id.clAiManager, 16);
        sViewsWithIds.put(R.id.tvAiManager, 17);
        sViewsWithIds.put(R.id.view_line_ai_01, 18);
        sViewsWithIds.put(R.id.CSIAiBoxAiSetting, 19);
        sViewsWithIds.put(R.id.view_line_ai_02, 20);
        sViewsWithIds.put(R.id.CSIAiBoxFaceEntry, 21);
        sViewsWithIds.put(R.id.view_line_ai_03, 22);
        sViewsWithIds.put(R.id.CSIAiBoxSoftVersion, 23);
        sViewsWithIds.put(R.id.clDeviceManager, 24);
        sViewsWithIds.put(R.id.tvDeviceManager, 25);
        sViewsWithIds.put(R.id.view_line_device_manager_01, 26);
        sViewsWithIds.put(R.id.CSIAiBoxBindDevice, 27);
        sViewsWithIds.put(R.id.view_line_device_manager_02, 28);
        sViewsWithIds.put(R.id.csiAiBoxSiren, 29);
        sViewsWithIds.put(R.id.view_line_device_manager_03, 30);
        sViewsWithIds.put(R.id.csiAiBoxSDCard, 31);
        sViewsWithIds.put(R.id.view_line_device_manager_04, 32);
        sViewsWithIds.put(R.id.csiAiBoxWiFi, 33);
        sViewsWithIds.put(R.id.view_line_device_manager_05, 34);
        sViewsWithIds.put(R.id.csiAiBoxFirmwareUpdate, 35);
        sViewsWithIds.put(R.id.view_line_device_manager_06, 36);
        sViewsWithIds.put(R.id.btnDeviceSettingDelete, 37);
    }
    // 0x1: viewModel, 0x2: deviceModelMD, 0x4: rebind all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root hierarchy and fills a 38-slot array, one slot for each index from
     * 0 up to the highest index used here, 37.
     */
    public FragmentAiBoxSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base class reserves one observable field slot, local id 0, which is the
     * only id onFieldChange handles.
     */
    private FragmentAiBoxSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[19]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[27]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[21]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[1]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[23]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[2]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[3]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[4]
            , (android.widget.Button) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[35]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[31]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[29]
            , (com.briririo.smarthome.base.wiget.CustomSettingItem) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[36]
            );
        // These tags only served to find the views during mapBindings, so they are reset to null
        // now that the views are held in fields.
        this.CSIAiBoxName.setTag(null);
        this.CSIAiBoxType.setTag(null);
        this.CSIAiBoxVersion.setTag(null);
        this.CSIFrontPageDisplays.setTag(null);
        this.slSettingMain.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Forces a first executeBindings even if no model is ever set; with a null model the three
        // texts bind as empty strings and the front-page switch as unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, so the -1L start value is dropped; 0x4 falls
        // inside the 0x6 mask that executeBindings tests, so every value is recomputed.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same monitor that every setter and executeBindings use, so a
        // half-updated value is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not taken; an object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.deviceModelMD == variableId) {
            setDeviceModelMD((com.briririo.smarthome.data.DeviceModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.briririo.smarthome.compaibox.AiBoxMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceModelMD(@Nullable com.briririo.smarthome.data.DeviceModel DeviceModelMD) {
        // The field is written before the dirty bit is set, so any pass that sees bit 0x2 also
        // reads the new model.
        this.mDeviceModelMD = DeviceModelMD;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding about the new value, and
        // requestRebind schedules executeBindings to apply it.
        notifyPropertyChanged(BR.deviceModelMD);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.briririo.smarthome.compaibox.AiBoxMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the single observable slot reserved by the constructor; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.briririo.smarthome.compaibox.AiBoxMainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.briririo.smarthome.compaibox.AiBoxMainViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true, which asks for a
        // rebind; a change to one named property returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a setter that runs during
        // this pass sets fresh bits and gets its own pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceModelMDDeviceName = null;
        boolean deviceModelMDIsNull = false;
        boolean frontPageDisplayed = false;
        java.lang.String deviceNameText = null;
        java.lang.String modelNameText = null;
        com.briririo.smarthome.data.DeviceModel deviceModelMD = mDeviceModelMD;
        java.lang.String deviceVersionText = null;
        java.lang.String deviceModelMDModelName = null;
        java.lang.String deviceModelMDDeviceVersion = null;
        java.lang.Integer deviceModelMDHomepage = null;

        // 0x6 combines 0x2 (new device model) and 0x4 (rebind all); either one recomputes every
        // derived value.
        if ((dirtyFlags & 0x6L) != 0) {

                deviceModelMDIsNull = (deviceModelMD) == (null);

            // Bits 0x8 to 0x100 live only in this local copy and pick which getters to call. A
            // null model sets 0x10, 0x40 and 0x100, so none of the getter blocks below runs. A
            // non-null model sets 0x8, 0x20 and 0x80, which select the model name, device name and
            // version reads.
            if((dirtyFlags & 0x6L) != 0) {
                if(deviceModelMDIsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                if (deviceModelMD != null) {
                    deviceModelMDHomepage = deviceModelMD.getHomepage();
                }

                // the front page switch is on only when homepage is 1
                frontPageDisplayed = androidx.databinding.ViewDataBinding.safeUnbox(deviceModelMDHomepage) == 1;
        }
        // Bit 0x80 was set above only when a model is present, so this read runs only in that
        // case.
        if ((dirtyFlags & 0x80L) != 0) {

                if (deviceModelMD != null) {
                    deviceModelMDDeviceVersion = deviceModelMD.getDeviceVersion();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (deviceModelMD != null) {
                    deviceModelMDDeviceName = deviceModelMD.getDeviceName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (deviceModelMD != null) {
                    deviceModelMDModelName = deviceModelMD.getModelName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // without a device model the texts are left empty
                deviceVersionText = ((deviceModelMDIsNull) ? ("") : (deviceModelMDDeviceVersion));
                // With a model present, a null from a getter passes through unchanged; the empty
                // string is used only when the whole model is null.
                deviceNameText = ((deviceModelMDIsNull) ? ("") : (deviceModelMDDeviceName));
                modelNameText = ((deviceModelMDIsNull) ? ("") : (deviceModelMDModelName));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four rows are written together whenever the model changed or a full rebind was
            // requested, even if only one value differs.
            com.briririo.smarthome.compaibox.DeviceUpdater.setRightText(this.CSIAiBoxName, deviceNameText);
            com.briririo.smarthome.compaibox.DeviceUpdater.setRightText(this.CSIAiBoxType, modelNameText);
            com.briririo.smarthome.compaibox.DeviceUpdater.setRightText(this.CSIAiBoxVersion, deviceVersionText);
            com.briririo.smarthome.compaibox.DeviceUpdater.setCSIChecked(this.CSIFrontPageDisplays, frontPageDisplayed);
        }
    }
}
