/*
 * LAN bind response that carries the device MAC address, which toString prints.
 */
package com.briririo.p2p.tutk.command.model

class AiBoxLanBindDevicesResp(
    // 设备的MAC地址
    var macAddress: String? = ""
) {
    override fun toString(): String {
        return "AiBoxLanBindDevicesResp(macAddress=$macAddress)"
    }
}
