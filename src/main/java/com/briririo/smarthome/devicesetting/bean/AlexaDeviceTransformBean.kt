package com.briririo.smarthome.devicesetting.bean

/**
 * @param deviceId iot中设备did
 * @param modelCode 型号编码
 * @param seriesModelCode 系列型号编码
 * @param hardwareVersion 硬件版本号,示例：1
 * @param firmwareVersion 固件版本号
 */

data class AlexaDeviceTransformBean(
    val pid: String? = null,
    val name: String? = null,
    val deviceId: String? = null,
    val modelCode: String? = null,
    val seriesModelCode: String? = null,
    val hardwareVersion: String? = null,
    val firmwareVersion: String? = null
)
