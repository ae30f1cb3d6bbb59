/*
 * Generic response envelope with a status code, message and typed payload; code 0 marks success.
 */
package com.briririo.smarthome.websocket.data

data class RespData<T>(
    var code: Int,
    var msg: String,
    var data: T
) {
    companion object {
        const val SUCCESS_CODE = 0
    }
}
