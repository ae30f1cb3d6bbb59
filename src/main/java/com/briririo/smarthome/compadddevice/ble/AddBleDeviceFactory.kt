/*
 * Wraps the given repository into an AddBleDevicesViewModel for ViewModelProvider.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository

/**
 * Builds the view model shared by the BLE add screens.
 */
class AddBleDeviceFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Because modelClass is not read, callers must request AddBleDevicesViewModel, or the
     * unchecked cast to T fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddBleDevicesViewModel(repository) as T
    }
}
