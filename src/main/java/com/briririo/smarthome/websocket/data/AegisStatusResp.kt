/*
 * Holds one device status notification: the device, its model, a message ID and type, plus
 * optional NotifyData with lock, door, battery and jam values, all kept as strings. Both toString
 * overrides print every field by name, and the nested data is shown through its own toString.
 */
package com.briririo.smarthome.websocket.data

data class AegisStatusResp(
    // 设备PID
    var deviceId: String,
    // 设备类型
    var modelCode: String,
    // 消息ID号
    var msgId: String,
    // 结构体的数据，消息内容
    var notifyData: NotifyData? = null,
    // 消息类型
    var notifyType: String
) {
    override fun toString(): String {
        return "AegisStatusResp(deviceId='$deviceId', modelCode='$modelCode', msgId='$msgId', notifyData=$notifyData, notifyType='$notifyType')"
    }

    data class NotifyData(
        // 锁状态
        var lockStatus: String,
        // 门锁错误码
        var lockErrorCode: String,
        // 房门状态
        var doorStatus: String,
        // 电量
        var battery: String,
        // 门锁异常状态
        var jammed: String
    ) {
        override fun toString(): String {
            return "NotifyData(lockStatus='$lockStatus', lockErrorCode='$lockErrorCode', doorStatus='$doorStatus', battery='$battery', jammed='$jammed')"
        }
    }
}
