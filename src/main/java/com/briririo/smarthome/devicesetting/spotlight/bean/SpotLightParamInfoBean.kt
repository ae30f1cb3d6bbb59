/*
 * Mutable holder for four byte-valued spotlight settings, including luminance, duration and an
 * enable flag.
 */
package com.briririo.smarthome.devicesetting.spotlight.bean

class SpotLightParamInfoBean(
    var luminance: Byte,
    var duration: Byte,
    var enable: Byte,
    var surplusduration: Byte
)
