/*
 * LAN device initialisation request with a country code, release number, network password and MAC
 * address; toString prints every field, including the password.
 */
package com.briririo.p2p.tutk.command.model

class AiBoxLanDevicesInitReq(

    // 国家码
    var countryCode: String? = "",
    // 发布编号(应用版本)
    var release: Int? = 0,
    // 配网密码
    var password: String? = "",
    // 设备的Mac地址
    var macAddress: String? = "",

    ) {
    override fun toString(): String {
        return "AiBoxLanSearchDevicesResp(countryCode=$countryCode, release=$release, password=$password, macAddress=$macAddress)"
    }
}
