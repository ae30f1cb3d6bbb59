/*
 * LAN search response that describes a found device: its MAC address, model code, firmware
 * version, hardware id, platform type, bind flag and LAN IP address, each defaulting to empty or
 * zero.
 */
package com.briririo.p2p.tutk.command.model

class AiBoxLanSearchDevicesResp(
    // 设备的MAC地址
    var macAddress: String? = "",
    // 机型string
    var modelCode: String? = "",
    // 固件版本string
    var firmwareVersion: String? = "",
    // 硬件ID
    var hardwareId: String? = "",
    // 平台类型
    var platformType: Int? = 0,
    // 绑定成功或者失败
    var isBind: Int? = 0,
    // 设备的局域网IP地址
    var ipAddress: String? = ""

) {
    override fun toString(): String {
        return "AiBoxLanSearchDevicesResp(macAddress=$macAddress, modelCode=$modelCode, firmwareVersion=$firmwareVersion, hardwareId=$hardwareId, platformType=$platformType, isBind=$isBind, ipAddress=$ipAddress)"
    }
}
