/*
 * Returns a SelectDeviceViewModel built on the given AddDeviceRepository for any create call; the
 * cast to T is unchecked, so only that class may be requested.
 */
package com.briririo.smarthome.compadddevice.select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository

/**
 * Builds the product picker's view model on the shared add-device repository.
 */
class SelectDeviceFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectDeviceViewModel(repository) as T
    }
}
