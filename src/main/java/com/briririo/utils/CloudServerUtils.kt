/*
 * A null list, an empty list, or only null elements or unmatched flags gives false.
 */
package com.briririo.utils

import com.briririo.smarthome.data.DeviceModel

object CloudServerUtils {
    /**
     * 列表中任一设备 cloudStoreFlag 为 1 时返回 true
     */
    @JvmStatic
    fun supportCloudAssist(deviceList: List<DeviceModel>?):Boolean{
        deviceList?.let {
            it.forEach {
                if (it?.cloudStoreFlag != null && it.cloudStoreFlag == 1){
                    // forEach is inline, so this return exits supportCloudAssist at the first
                    // match.
                    return true
                }
            }
        }
        return false
    }
}
