/*
 * Holds action names; ConnectManager checks NOTIFICATION against each frame's action.
 */
package com.briririo.smarthome.websocket

object WsConst {
    const val DEVICE_SHADOW = "DEVICE_SHADOW"
    const val ONLINE_STATUS = "DEVICE_ONLINE_STATUS"
    const val NOTIFICATION = "notification/data"
    const val SCENE_EXCHANGE = "SCENE_EXCHANGE"
}
