/*
 * Request payload naming one device by its pid, paired with the subscribe action string.
 */
package com.briririo.smarthome.websocket.data

data class SubscribeDevicesReq(
    var devicePid: String) {
    companion object {
        const val SUBSCRIBE = "notification/subscribe"
    }
}
