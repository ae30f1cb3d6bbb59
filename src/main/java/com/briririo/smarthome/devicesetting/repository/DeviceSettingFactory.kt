/*
 * Supplies DeviceSettingViewModel with the device setting repository when a ViewModelProvider
 * asks, because NewInstanceFactory alone can only call no-argument constructors.
 */
package com.briririo.smarthome.devicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel

/**
 * Builds the cloud settings view model on the device setting repository.
 */
class DeviceSettingFactory(private val repository: DeviceSettingRepository) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeviceSettingViewModel(repository) as T
    }
}
