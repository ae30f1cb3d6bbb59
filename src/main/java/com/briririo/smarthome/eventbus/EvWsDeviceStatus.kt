/*
 * Wraps one required NotifyStatusResp in a mutable, non-null notifyStatusResp property.
 */
package com.briririo.smarthome.eventbus

import com.briririo.smarthome.websocket.data.NotifyStatusResp

class EvWsDeviceStatus(
    var notifyStatusResp: NotifyStatusResp
)
