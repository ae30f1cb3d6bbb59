/*
 * Wraps a possibly null DeviceModel as a device list row, copying its name, model code, online
 * flag, battery and ids into mutable fields. Four nested data-binding adapters read those fields
 * from layout attributes: one sets the device icon from the model code, two turn the online state
 * into text or an image, and one draws the battery icon. The online and battery adapters first ask
 * DeviceOnlineUtil whether status should show at all, and hide the view when it should not.
 */
package com.briririo.smarthome.devicelist.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.compdevicelist.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceOnlineUtil
import com.briririo.smarthome.utils.IconUtil

class CommonDeviceModel(deviceModel: DeviceModel?, accessory: Boolean) {


    var deviceModel: DeviceModel?
    var isAccessory //当前设备是否是配件
            : Boolean
    var deviceName: String
    var modelType: String
    var onlineFlag: Int? //本地缓存的online flag
    var battery: Int?
    var pid: String?
    var deviceId: String?
    var gatewayPid: String?

    init {
        this.deviceModel = deviceModel
        isAccessory = accessory
        // With a null source the String fields get empty strings, while onlineFlag and battery
        // stay null.
        deviceName = deviceModel?.deviceName ?: ""
        modelType = deviceModel?.modelCode ?: ""
        onlineFlag = deviceModel?.onlineFlag
        battery = deviceModel?.battery
        pid = deviceModel?.pid ?: ""
        deviceId = deviceModel?.deviceId ?: ""
        gatewayPid = deviceModel?.gatewayPid ?: ""
    }

    object UpdateDeviceIcon {
        @BindingAdapter("modelType")
        @JvmStatic
        fun updateDeviceIcon(ivIcon: ImageView?, modelType: String?) {
            // Icon choice rests on the model code alone, with the flag fixed to false.
            val res = IconUtil.getDeviceIcon(
                modelType,
                false
            )
            ivIcon?.setImageResource(res)
        }
    }



    object UpdateOnLineTip {
        @BindingAdapter("onlinetip")
        @JvmStatic
        fun updateDeviceOnLineTips(tvIcon: TextView?, commonDeviceModel: CommonDeviceModel) {
            if (!DeviceOnlineUtil.isDeviceOnlineShow(commonDeviceModel.deviceModel)) {
                tvIcon?.setVisibility(View.GONE)
                return
            }
            // Smart locks and keypads ignore the cached flag; their state is recomputed from the
            // DeviceModel and mapped to 1 or 0.
            var online = commonDeviceModel.onlineFlag
            if (ModelCodeUtil.Camera.isSmartLock(commonDeviceModel.modelType)) {
                online = if (DeviceOnlineUtil.isSmartLockOnline(commonDeviceModel.deviceModel)) 1 else 0
            } else if (ModelCodeUtil.Camera.isKeyPadDevice(commonDeviceModel.modelType)) {
                online = if (DeviceOnlineUtil.isKeyPadOnline(commonDeviceModel.deviceModel)) 1 else 0
            }
            tvIcon?.setVisibility(View.VISIBLE)
            // Both 2 and 1 count as online here; any other value, null included, leaves the text
            // as it was while the view is still made visible.
            if (online == 2 || online == 1) {
                tvIcon?.setText(R.string.key_deviceList_online)
            } else if (online == 0) {
                tvIcon?.setText(R.string.key_deviceList_offline)
            }
        }
    }

    object UpdateOuLineUi {
        @BindingAdapter("onlineui")
        @JvmStatic
        fun updateDeviceOnLineUi(ivIcon: ImageView?, commonDeviceModel: CommonDeviceModel) {
            if (!DeviceOnlineUtil.isDeviceOnlineShow(commonDeviceModel.deviceModel)) {
                ivIcon?.setVisibility(View.GONE)
                return
            }
            var online = commonDeviceModel.onlineFlag
            if (ModelCodeUtil.Camera.isSmartLock(commonDeviceModel.modelType)) {
                online = if (DeviceOnlineUtil.isSmartLockOnline(commonDeviceModel.deviceModel)) 1 else 0
            } else if (ModelCodeUtil.Camera.isKeyPadDevice(commonDeviceModel.modelType)) {
                online = if (DeviceOnlineUtil.isKeyPadOnline(commonDeviceModel.deviceModel)) 1 else 0
            }
            ivIcon?.setVisibility(View.VISIBLE)
            // Only 1 counts as online for the image, so a cached flag of 2 or null shows the
            // offline icon even though the text adapter says online.
            if (online == 1) {
                ivIcon?.setImageResource(R.mipmap.ic_devicelist_onine)
            } else {
                ivIcon?.setImageResource(R.mipmap.ic_devicelist_offline)
            }
        }
    }

    object UpdateBatteryUi {
        @BindingAdapter("batteryUi")
        @JvmStatic
        fun updateDeviceBatteryUi(ivIcon: ImageView?, commonDeviceModel: CommonDeviceModel) {

            if(!DeviceOnlineUtil.isDeviceOnlineShow(commonDeviceModel.deviceModel)){
                ivIcon?.setVisibility(View.GONE)
                return
            }
            // Battery is passed as stored, possibly null, and IconUtil decides the image.
            IconUtil.setBatteryIcon(ivIcon, commonDeviceModel.battery)
        }
    }
}
