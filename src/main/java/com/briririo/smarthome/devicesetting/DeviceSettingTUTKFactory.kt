/*
 * Passes its one DeviceModel to each view model it builds.
 */
package com.briririo.smarthome.devicesetting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the P2P settings view model for one device.
 */
class DeviceSettingTUTKFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds DeviceSettingTUTKViewModel; the unchecked cast
        // holds only for that class.
        return DeviceSettingTUTKViewModel(mDeviceModel) as T
    }
}
