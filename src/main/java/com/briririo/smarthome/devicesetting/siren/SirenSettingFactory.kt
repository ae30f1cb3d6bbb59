/*
 * Lets a ViewModelProvider build SirenSettingViewModel with the device that was handed to this
 * factory's constructor.
 */
package com.briririo.smarthome.devicesetting.siren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the siren settings view model for one device.
 */
class SirenSettingFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SirenSettingViewModel(mDeviceModel) as T
    }
}
