package com.briririo.smarthome.data

/**
 * 是否绑定sl设备模型
 */
data class SlIsBindModel(
    /**
     * 是否绑定
     */
    var isBind: Boolean
)
