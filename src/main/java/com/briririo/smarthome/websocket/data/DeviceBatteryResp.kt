/*
 * Holds one device battery notification: device identity, message id and type, plus an optional
 * nested payload carrying mains power, charging state and remaining battery as strings.
 */
package com.briririo.smarthome.websocket.data

data class DeviceBatteryResp(
    var deviceId: String,
    var modelCode: String,
    var msgId: String,
    var notifyData: NotifyData? = null,
    var notifyType: String
) {

    /**
     * Quotes each string field and prints the payload through NotifyData's own override.
     */
    override fun toString(): String {
        return "AegisStatusResp(deviceId='$deviceId', modelCode='$modelCode', msgId='$msgId', notifyData=$notifyData, notifyType='$notifyType')"
    }

    /**
     * powerStatus：市电状态
     * chargeFlag：充电状态
     * battery：剩余电量
     */
    data class NotifyData(
        var powerStatus: String,
        var chargeFlag: String,
        var battery: String
    ) {
        /**
         * Single-quotes every value, which the generated data-class text would not do.
         */
        override fun toString(): String {
            return "NotifyData(powerStatus='$powerStatus', chargeFlag='$chargeFlag', battery='$battery')"
        }
    }
}
