/*
 * Passes its one repository to each DeviceListViewModel it builds.
 */
package com.briririo.smarthome.devicelist.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.devicelist.DeviceListViewModel

/**
 * Builds the DeviceListViewModel on its repository.
 */
class DeviceListFactory(private val repository: DeviceListRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so any request gets a DeviceListViewModel. The unchecked cast
        // fails only where the caller uses the result as another type.
        return DeviceListViewModel(repository) as T
    }
}
