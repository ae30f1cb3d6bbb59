/*
 * Picks the commander for a device from DeviceCommandHelper, passing the application. When the
 * device has a non-empty gatewayPid, it also passes that gateway's model, looked up in Session by
 * pid; otherwise it passes null as the gateway.
 */
package com.briririo.smarthome.utils

import com.briririo.p2p.aibox.AiBoxCommander
import com.briririo.p2p.setting.DeviceCommandHelper
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.data.DeviceModel

/**
 * function :Setting Commander
 */
object DeviceCommanderHelper {
    fun getDeviceSettingCommander(deviceModel: DeviceModel): DeviceSettingCommander {
        return if (!deviceModel.gatewayPid.isNullOrEmpty()) {
            // Reached only after gatewayPid was found non-empty just above, which is what the !!
            // relies on; the Session lookup result is passed on as is.
            val gateDeviceModel = Session.getDeviceModelByPID(deviceModel.gatewayPid!!)
            DeviceCommandHelper.getDeviceCommander(
                BaseApplication.mApplication,
                deviceModel,
                gateDeviceModel
            )
        } else {
            DeviceCommandHelper.getDeviceCommander(
                BaseApplication.mApplication,
                deviceModel,
                null
            )
        }
    }

    /**
     * Same gateway rule as getDeviceSettingCommander, but it builds an AiBoxCommander.
     */
    fun getAiBoxCommander(deviceModel: DeviceModel): AiBoxCommander {
        return if (!deviceModel.gatewayPid.isNullOrEmpty()) {
            DeviceCommandHelper.getAiBoxCommander(
                BaseApplication.mApplication,
                deviceModel,
                Session.getDeviceModelByPID(deviceModel.gatewayPid!!)
            )
        } else {
            DeviceCommandHelper.getAiBoxCommander(
                BaseApplication.mApplication,
                deviceModel,
                null
            )
        }
    }
}
