package com.briririo.smarthome.compliveview.data

/**
 * enableLightAdjustPopup is the only field with a default; status and luminance must be supplied.
 */
class SpotLightSwitchStatusBean(
    var status: Byte,//status   补光灯状态 0关闭 1开启
    var luminance: Byte,//当前的亮度
    var enableLightAdjustPopup: Boolean = false //是否启用亮度调节弹窗 默认是关闭的
)
