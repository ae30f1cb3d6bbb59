/*
 * Lets a ViewModelProvider create the reboot view model tied to the one device given at
 * construction.
 */
package com.briririo.smarthome.devicesetting.reboot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the reboot view model for one device.
 */
class DeviceRebootViewModelFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeviceRebootViewModel(mDeviceModel) as T
    }
}
