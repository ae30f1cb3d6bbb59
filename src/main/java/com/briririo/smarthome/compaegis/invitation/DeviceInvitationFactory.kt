package com.briririo.smarthome.compaegis.invitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.repository.DeviceSettingRepository

@Suppress("UNCHECKED_CAST")
class DeviceInvitationFactory(
    private val repository: DeviceSettingRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeviceInvitationViewModel(repository) as T
    }
}
