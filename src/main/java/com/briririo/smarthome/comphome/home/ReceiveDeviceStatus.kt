/*
 * Sets the cached device's onlineFlag to 1 or 0 from the caller's isOnline, saves it to Session,
 * and posts an EvDeviceStatus with status 3.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.Session
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvWsDeviceStatus
import org.greenrobot.eventbus.EventBus

suspend fun receiveDeviceStatus(evWsDeviceStatus: EvWsDeviceStatus, isOnline: Boolean) {

    // A null or unknown device id skips both the Session update and the event.
    val deviceId = evWsDeviceStatus.notifyStatusResp.deviceId ?: ""
    Session.getDeviceModelByID(deviceId)?.let { device ->

        device.onlineFlag = if (isOnline) 1 else 0
        Session.updateDevice(device)

        val evDeviceStatus = EvDeviceStatus()
        evDeviceStatus.status = 3
        evDeviceStatus.deviceModel = device
        EventBus.getDefault().post(evDeviceStatus)
    }
}
