/*
 * Holds a siren's status, duration and remaining duration as bytes.
 */
package com.briririo.smarthome.devicesetting.siren.bean

class SirenStatusBean(
    var status: Byte,
    var duration: Byte,
    var surplusduration: Byte
)
