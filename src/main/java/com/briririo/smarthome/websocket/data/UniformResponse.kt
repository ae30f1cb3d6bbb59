/*
 * Generic reply envelope with the action, a typed RespData payload and a session id.
 */
package com.briririo.smarthome.websocket.data

data class UniformResponse<T>(
    var action: String,
    var respData: RespData<T>,
    var sessionId: String
)
