/*
 * Creates AddBleStep3ViewModel on the supplied repository; the requested class is not checked.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository

/**
 * Builds the view model of the BLE binding step.
 */
class AddBleBindingFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Each call makes a new AddBleStep3ViewModel; ViewModelProvider keeps the first one per key in
     * its store.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddBleStep3ViewModel(repository) as T
    }
}
