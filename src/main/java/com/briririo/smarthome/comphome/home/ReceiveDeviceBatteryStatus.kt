/*
 * Applies a websocket battery notification to the device cached in Session. It then rebroadcasts
 * the device as an EvDeviceStatus with status 4 and the charge flag.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.Session
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvWsDeviceBatteryStatus
import org.greenrobot.eventbus.EventBus

suspend fun receiveDeviceBatteryStatus(evWsDeviceStatus: EvWsDeviceBatteryStatus) {

    // A null id becomes an empty string. If Session finds no device for the id, nothing is updated
    // or posted.
    val deviceId = evWsDeviceStatus.notifyStatusResp.deviceId ?: ""
    Session.getDeviceModelByID(deviceId)?.let { device ->

        device.battery = evWsDeviceStatus.notifyStatusResp.notifyData?.battery?.toInt()
        Session.updateDevice(device)

        val evDeviceStatus = EvDeviceStatus()
        evDeviceStatus.status = 4
        evDeviceStatus.chargeFlag = evWsDeviceStatus.notifyStatusResp.notifyData?.chargeFlag?.toInt()
        evDeviceStatus.deviceModel = device
        EventBus.getDefault().post(evDeviceStatus)
    }
}
