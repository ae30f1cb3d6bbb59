/*
 * Typed handle for the fragment_ai_box_setting layout. It exposes its setting items, buttons,
 * containers, text views and divider views as final fields, and holds two @Bindable variables: an
 * AiBoxMainViewModel and a DeviceModel. Views are assigned once, in the protected constructor,
 * from the objects a concrete subclass maps out of the tree. The variables are written only
 * through the abstract setters and read back through plain getters that return the protected
 * fields. As in the other handles, the convenience inflate and bind overloads insert
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding through deprecated
 * Object-component versions that carry the layout id.
 */
package com.briririo.smarthome.compaibox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.compaibox.AiBoxMainViewModel;
import com.briririo.smarthome.compaibox.R;
import com.briririo.smarthome.data.DeviceModel;

/**
 * Abstract because the two variable setters have no body here; inflate and bind return an instance
 * of a concrete subclass.
 */
public abstract class FragmentAiBoxSettingBinding extends ViewDataBinding {
    @NonNull
    public final CustomSettingItem CSIAiBoxAiSetting;
    @NonNull
    public final CustomSettingItem CSIAiBoxBindDevice;
    @NonNull
    public final CustomSettingItem CSIAiBoxFaceEntry;
    @NonNull
    public final CustomSettingItem CSIAiBoxName;
    @NonNull
    public final CustomSettingItem CSIAiBoxSoftVersion;
    @NonNull
    public final CustomSettingItem CSIAiBoxType;
    @NonNull
    public final CustomSettingItem CSIAiBoxVersion;
    @NonNull
    public final CustomSettingItem CSIFrontPageDisplays;
    /**
     * A Button, unlike the CustomSettingItem rows above it.
     */
    @NonNull
    public final Button btnDeviceSettingDelete;
    /**
     * clAiManager, clDeviceInfo and clDeviceManager are all ConstraintLayout containers.
     */
    @NonNull
    public final ConstraintLayout clAiManager;
    @NonNull
    public final ConstraintLayout clDeviceInfo;
    @NonNull
    public final ConstraintLayout clDeviceManager;
    @NonNull
    public final CustomSettingItem csiAiBoxFirmwareUpdate;
    @NonNull
    public final CustomSettingItem csiAiBoxSDCard;
    @NonNull
    public final CustomSettingItem csiAiBoxSiren;
    @NonNull
    public final CustomSettingItem csiAiBoxWiFi;
    @NonNull
    public final ImageView ivAiBoxIcon;
    /**
     * llDeviceOffline is a LinearLayout while llDeviceOnline is a ConstraintLayout, so code that
     * casts either one must use these declared types.
     */
    @NonNull
    public final LinearLayout llDeviceOffline;
    @NonNull
    public final ConstraintLayout llDeviceOnline;
    @NonNull
    public final ScrollView slSettingMain;
    @NonNull
    public final TextView tvAiManager;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvDeleteDevice;
    @NonNull
    public final TextView tvDeviceInfo;
    @NonNull
    public final TextView tvDeviceManager;
    @NonNull
    public final TextView tvErrorCode;
    /**
     * The viewLine fields are typed only as View, so only View methods such as visibility and
     * layout can be used on them without a cast.
     */
    @NonNull
    public final View viewLine01;
    @NonNull
    public final View viewLine02;
    @NonNull
    public final View viewLine03;
    @NonNull
    public final View viewLineAi01;
    @NonNull
    public final View viewLineAi02;
    @NonNull
    public final View viewLineAi03;
    @NonNull
    public final View viewLineDeviceManager01;
    @NonNull
    public final View viewLineDeviceManager02;
    @NonNull
    public final View viewLineDeviceManager03;
    @NonNull
    public final View viewLineDeviceManager04;
    @NonNull
    public final View viewLineDeviceManager05;
    @NonNull
    public final View viewLineDeviceManager06;
    @Bindable
    protected AiBoxMainViewModel mViewModel;
    /**
     * Same rule as mViewModel: it is null until setDeviceModelMD stores a value.
     */
    @Bindable
    protected DeviceModel mDeviceModelMD;

    /**
     * Arguments must come in exactly this order, with the CSI items first, then the button, the
     * containers and the views, because each one is assigned to the field of the same name.
     */
    protected FragmentAiBoxSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomSettingItem CSIAiBoxAiSetting,
            CustomSettingItem CSIAiBoxBindDevice, CustomSettingItem CSIAiBoxFaceEntry,
            CustomSettingItem CSIAiBoxName, CustomSettingItem CSIAiBoxSoftVersion,
            CustomSettingItem CSIAiBoxType, CustomSettingItem CSIAiBoxVersion,
            CustomSettingItem CSIFrontPageDisplays, Button btnDeviceSettingDelete,
            ConstraintLayout clAiManager, ConstraintLayout clDeviceInfo,
            ConstraintLayout clDeviceManager, CustomSettingItem csiAiBoxFirmwareUpdate,
            CustomSettingItem csiAiBoxSDCard, CustomSettingItem csiAiBoxSiren,
            CustomSettingItem csiAiBoxWiFi, ImageView ivAiBoxIcon, LinearLayout llDeviceOffline,
            ConstraintLayout llDeviceOnline, ScrollView slSettingMain, TextView tvAiManager,
            TextView tvConnect, TextView tvDeleteDevice, TextView tvDeviceInfo,
            TextView tvDeviceManager, TextView tvErrorCode, View viewLine01, View viewLine02,
            View viewLine03, View viewLineAi01, View viewLineAi02, View viewLineAi03,
            View viewLineDeviceManager01, View viewLineDeviceManager02,
            View viewLineDeviceManager03, View viewLineDeviceManager04,
            View viewLineDeviceManager05, View viewLineDeviceManager06) {
        // The base class is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.CSIAiBoxAiSetting = CSIAiBoxAiSetting;
        this.CSIAiBoxBindDevice = CSIAiBoxBindDevice;
        this.CSIAiBoxFaceEntry = CSIAiBoxFaceEntry;
        this.CSIAiBoxName = CSIAiBoxName;
        this.CSIAiBoxSoftVersion = CSIAiBoxSoftVersion;
        this.CSIAiBoxType = CSIAiBoxType;
        this.CSIAiBoxVersion = CSIAiBoxVersion;
        this.CSIFrontPageDisplays = CSIFrontPageDisplays;
        this.btnDeviceSettingDelete = btnDeviceSettingDelete;
        this.clAiManager = clAiManager;
        this.clDeviceInfo = clDeviceInfo;
        this.clDeviceManager = clDeviceManager;
        this.csiAiBoxFirmwareUpdate = csiAiBoxFirmwareUpdate;
        this.csiAiBoxSDCard = csiAiBoxSDCard;
        this.csiAiBoxSiren = csiAiBoxSiren;
        this.csiAiBoxWiFi = csiAiBoxWiFi;
        this.ivAiBoxIcon = ivAiBoxIcon;
        this.llDeviceOffline = llDeviceOffline;
        this.llDeviceOnline = llDeviceOnline;
        this.slSettingMain = slSettingMain;
        this.tvAiManager = tvAiManager;
        this.tvConnect = tvConnect;
        this.tvDeleteDevice = tvDeleteDevice;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvDeviceManager = tvDeviceManager;
        this.tvErrorCode = tvErrorCode;
        this.viewLine01 = viewLine01;
        this.viewLine02 = viewLine02;
        this.viewLine03 = viewLine03;
        this.viewLineAi01 = viewLineAi01;
        this.viewLineAi02 = viewLineAi02;
        this.viewLineAi03 = viewLineAi03;
        this.viewLineDeviceManager01 = viewLineDeviceManager01;
        this.viewLineDeviceManager02 = viewLineDeviceManager02;
        this.viewLineDeviceManager03 = viewLineDeviceManager03;
        this.viewLineDeviceManager04 = viewLineDeviceManager04;
        this.viewLineDeviceManager05 = viewLineDeviceManager05;
        this.viewLineDeviceManager06 = viewLineDeviceManager06;
    }

    /**
     * The body lives in the concrete subclass. The value may be null, and getViewModel returns
     * whatever that body stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable AiBoxMainViewModel viewModel);

    /**
     * Returns the field directly, so before any setViewModel call the result is null.
     */
    @Nullable
    public AiBoxMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The parameter is passed straight to the subclass; getDeviceModelMD then reads
     * mDeviceModelMD.
     */
    public abstract void setDeviceModelMD(@Nullable DeviceModel DeviceModelMD);

    /**
     * Returns null until a DeviceModel has been stored.
     */
    @Nullable
    public DeviceModel getDeviceModelMD() {
        return mDeviceModelMD;
    }

    @NonNull
    public static FragmentAiBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless one has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static FragmentAiBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_ai_box_setting and returns its binding. With
        // attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentAiBoxSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_box_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAiBoxSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static FragmentAiBoxSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and attachToRoot false produce a detached tree that the caller must add to a
        // container.
        return ViewDataBinding.<FragmentAiBoxSettingBinding>inflateInternal(inflater, R.layout.fragment_ai_box_setting, null, false, component);
    }

    @NonNull
    public static FragmentAiBoxSettingBinding bind(@NonNull View view) {
        // Supplies the default component and resolves the binding through the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated
     */
    @Deprecated
    @NonNull
    public static FragmentAiBoxSettingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding class for the view, which is why the cast to
        // FragmentAiBoxSettingBinding holds.
        return (FragmentAiBoxSettingBinding)bind(component, view, R.layout.fragment_ai_box_setting);
    }
}
