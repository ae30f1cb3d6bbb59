/*
 * LAN device initialisation response that holds the device MAC address and an integer result code.
 */
package com.briririo.p2p.tutk.command.model

class AiBoxLanDevicesInitResp(
    // 设备的MAC地址
    var macAddress: String? = "",
    // 设置成功或者失败
    var result: Int? = 0

) {
    override fun toString(): String {
        return "AiBoxLanDevicesInitResp(macAddress=$macAddress, result=$result)"
    }

}
