package com.briririo.smarthome.data

/**
 * 离线开锁钥匙：offlineKey is the lock's key as the server sends it (Base64), tinyuid the user's
 * id on the lock.
 */
data class OfflineKeyModel(
    var offlineKey: String? = null,
    var tinyuid: String? = null
)
