/*
 * Generic request envelope pairing an action name with a payload of type T.
 */
package com.briririo.smarthome.websocket.data

data class ReqData<T>(
    var action: String,
    var reqData: T
)
