/*
 * Passes its one DeviceModel to each view model it builds.
 */
package com.briririo.smarthome.devicesetting.aiservice.autotracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the auto-tracking view model for one device.
 */
class AiAutoTrackingFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds AiAutoTrackingViewModel; the unchecked cast holds
        // only for that class, not for any other.
        return AiAutoTrackingViewModel(mDeviceModel) as T
    }
}
