/*
 * Lets ViewModelProvider build an EventNotificationRingViewModel on the given
 * DeviceSettingRepository. Each create call makes a new instance, returned through an unchecked
 * cast.
 */
package com.briririo.smarthome.comphome.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.comphome.appsetting.ringnotification.EventNotificationRingViewModel
import com.briririo.smarthome.repository.DeviceSettingRepository

/**
 * Builds the EventNotificationRingViewModel on its repository.
 */
class EventNotificationRingFactory(private val repository: DeviceSettingRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EventNotificationRingViewModel(repository) as T
    }
}
