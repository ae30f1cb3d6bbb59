/*
 * Creates AddDeviceViewModel with the given parent model code and repository.
 */
package com.briririo.smarthome.compadddevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository

class AddDeviceFactory(private val parentModelCode: String? = null,
                       private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so asking for any other ViewModel type fails with ClassCastException
        // at the caller.
        return AddDeviceViewModel( parentModelCode, repository) as T
    }
}
