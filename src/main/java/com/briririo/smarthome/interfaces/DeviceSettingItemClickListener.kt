package com.briririo.smarthome.interfaces

import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel

/**
 * Both arguments are nullable, so implementations must handle a missing model or value.
 */
interface DeviceSettingItemClickListener {
    fun onSettingItemClick(itemModel: DeviceSettingItemUIModel, callbackValue: Any)
}
