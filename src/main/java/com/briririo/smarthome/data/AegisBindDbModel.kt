package com.briririo.smarthome.data

/**
 * 门锁与可视门铃的绑定关系
 */
data class AegisBindDbModel(
    var lockPid: String? = null,
    var dbPid: String? = null,
    var isBind: Boolean = false
)
