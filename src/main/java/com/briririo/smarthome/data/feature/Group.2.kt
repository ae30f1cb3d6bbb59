package com.briririo.smarthome.data.feature

/**
 * <是否展示离线设备以及离线设备上报之后数据是否更新到设备>
 * @receiver Group
 * @return Boolean
 */
fun Group.showOffline(): Boolean {
    // Only mode 0 shows offline devices and applies their reports; any other mode returns false.
    return this.mode == 0
}
