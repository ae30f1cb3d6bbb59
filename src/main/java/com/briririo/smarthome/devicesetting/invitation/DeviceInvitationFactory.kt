/*
 * Gives a ViewModelProvider a way to build the invitation view model with the device setting
 * repository, which a no-argument constructor cannot supply.
 */
package com.briririo.smarthome.devicesetting.invitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.repository.DeviceSettingRepository

/**
 * Builds the invitation view model on the device setting repository.
 */
class DeviceInvitationFactory(private val repository: DeviceSettingRepository) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeviceInvitationViewModel(repository) as T
    }
}
