/*
 * Wraps one required AegisStatusResp in a mutable, non-null notifyStatusResp property.
 */
package com.briririo.smarthome.eventbus

import com.briririo.smarthome.websocket.data.AegisStatusResp

class EvWsAegisStatus(
    var notifyStatusResp: AegisStatusResp
)
