/*
 * Supplies an AccessoryBindingViewModel constructed with the given AddDeviceRepository for
 * ViewModelProvider.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository

/**
 * Builds the view model that binds an accessory to its gateway in the cloud.
 */
class AccessoryBindingFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Every call makes a fresh instance regardless of modelClass; ViewModelProvider keeps the
     * first one in its store.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccessoryBindingViewModel(repository) as T
    }
}
