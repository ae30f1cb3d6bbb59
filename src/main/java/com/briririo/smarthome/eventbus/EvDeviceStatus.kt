/*
 * Carries a device change: status picks one companion code (0 to 4), and deviceModel or chargeFlag
 * stay null unless set.
 */
package com.briririo.smarthome.eventbus

import com.briririo.smarthome.data.DeviceModel

/**
 * 设备状态变化事件
 */
class EvDeviceStatus {
    companion object {
        const val DEVICE_ADD = 0
        const val DEVICE_DELETE = 1
        const val DEVICE_MODIFY = 2
        const val DEVICE_ONLINE_STATUS_MODIFY = 3
        // 电池电量状态修改
        const val DEVICE_BATTERY_STATUS_MODIFY = 4
    }

    var deviceModel: DeviceModel? = null
    var chargeFlag: Int? = null
    /**
     * Starts at -1, outside every companion code, so an unset status cannot match any case.
     */
    var status = -1
}
