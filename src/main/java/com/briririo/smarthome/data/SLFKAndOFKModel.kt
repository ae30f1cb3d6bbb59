package com.briririo.smarthome.data

/**
 * Description: 离线密钥与固件密钥
 */
data class SLFKAndOFKModel(
    var offlineKey: String? = null,
    var firmwareKey: String? = null,
    var tinyuid: String? = null
)
