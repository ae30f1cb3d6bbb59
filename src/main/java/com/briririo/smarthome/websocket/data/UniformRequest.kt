/*
 * Generic envelope pairing an action string with a typed request payload.
 */
package com.briririo.smarthome.websocket.data

data class UniformRequest<T>(
    var action: String,
    var reqData: T
)
