package com.briririo.smarthome.compliveview.data

//设备健康评估警告
class DeviceHealthAssessmentBean(
    val id: Int? = -1,
    val status: Int//状态值
)
