/*
 * Wraps one required, non-null DeviceBatteryResp.
 */
package com.briririo.smarthome.eventbus

import com.briririo.smarthome.websocket.data.DeviceBatteryResp

class EvWsDeviceBatteryStatus(
    var notifyStatusResp: DeviceBatteryResp
) {

    /**
     * Builds its text by embedding the wrapped response's own toString output.
     */
    override fun toString(): String {
        return "EvWsDeviceBatteryStatus(notifyStatusResp=$notifyStatusResp)"
    }
}
