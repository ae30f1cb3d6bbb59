package com.briririo.smarthome.compliveview.data

/**
 * Byte is signed, so values above 127 read as negative.
 */
class SpotLightParamInfoBean(
    var luminance: Byte,//亮度
    var duration: Byte,//时长 配合enable使用 秒
    var enable: Byte,//是否启用重置的时间 1-启用
    var surplusduration: Byte
)
