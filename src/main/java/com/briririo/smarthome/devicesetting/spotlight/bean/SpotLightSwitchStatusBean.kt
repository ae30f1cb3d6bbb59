/*
 * Mutable holder for a spotlight's switch status and luminance as bytes, plus the dimming-popup
 * flag, which starts as false.
 */
package com.briririo.smarthome.devicesetting.spotlight.bean

//读取探照灯开关时候的信息
class SpotLightSwitchStatusBean(
    var status: Byte,
    var luminance: Byte,
    var enableLightAdjustPopup: Boolean = false//调光弹窗开启
) {
    /**
     * Names every field, which makes the object readable in log output.
     */
    override fun toString(): String {
        return "SpotLightSwitchStatusBean(" +
                "status=$status, " +
                "luminance=$luminance, " +
                "enableLightAdjustPopup=$enableLightAdjustPopup" +
                ")"
    }
}
