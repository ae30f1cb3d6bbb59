/*
 * Models a device status notification in which every field, nested payload included, is nullable,
 * so each reader must null-check before use.
 */
package com.briririo.smarthome.websocket.data

data class NotifyStatusResp(
    var deviceId: String?,
    var devicePid: String?,
    var modelCode: String?,
    var msgId: String?,
    var notifyData: NotifyData?,
    var notifyType: String?
) {

    data class NotifyData(
        var onlineStatus: String?,
        var leave: String?,
        var fmId: String?,
        var sceIdentify: String?,
        var sceId: String?,
        var sceName: String?,
        var sceActive: String?
    )
}
