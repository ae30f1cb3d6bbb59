/*
 * Holds the setting commander for one device, obtained from DeviceCommanderHelper when the view
 * model is built. It offers a reconnect that passes the caller's callback on to launchConnect.
 */
package com.briririo.smarthome.devicesetting.reboot

import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.tutk.callback.ConnectCallback
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper

/**
 * @desc    : 重启设备后重新连接
 */

class DeviceRebootViewModel(private val deviceModel: DeviceModel) : BaseViewModel() {

    val mDeviceSettingCommander: DeviceSettingCommander =
        DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    /**
     * The fragment calls this once its reboot countdown ends and treats the callback as the signal
     * that reconnection finished.
     */
    fun tryConnectDevice(launchCallback: ConnectCallback<DeviceSettingCommander>) {
        mDeviceSettingCommander.launchConnect(launchCallback)
    }
}
