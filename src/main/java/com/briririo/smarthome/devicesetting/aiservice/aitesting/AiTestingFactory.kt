/*
 * Passes its one DeviceModel to each view model it builds.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the AI test view model for one device.
 */
class AiTestingFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds AiTestingViewModel; the unchecked cast holds only
        // for that class.
        return AiTestingViewModel(mDeviceModel) as T
    }
}
