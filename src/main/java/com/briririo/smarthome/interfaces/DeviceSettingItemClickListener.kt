package com.briririo.smarthome.interfaces

import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel

/**
 * The adapter hands the tapped row's model and the switch state (or Unit for a link row).
 */
interface DeviceSettingItemClickListener {
    fun onSettingItemClick(itemModel: DeviceSettingItemUIModel, callbackValue: Any)
}
