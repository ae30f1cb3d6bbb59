/*
 * Makes the event notification view model from the notification2 package available to a
 * ViewModelProvider, built on the shared device setting repository that this factory holds.
 */
package com.briririo.smarthome.devicesetting.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.repository.DeviceSettingRepository
import com.briririo.smarthome.devicesetting.notification2.EventNotificationViewModel

/**
 * Builds the event notification view model on the device setting repository.
 */
class EventNotificationFactory(private val repository: DeviceSettingRepository) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventNotificationViewModel(repository) as T
    }
}
