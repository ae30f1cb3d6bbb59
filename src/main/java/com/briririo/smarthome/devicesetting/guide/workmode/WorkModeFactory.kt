/*
 * Hands the device setting repository to each work mode view model the provider asks for.
 * modelClass is not consulted, so every request yields that type.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.repository.DeviceSettingRepository

/**
 * Builds the work mode view model on the device setting repository.
 */
class WorkModeFactory(private val repository: DeviceSettingRepository) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WorkModeViewModel(repository) as T
    }
}
