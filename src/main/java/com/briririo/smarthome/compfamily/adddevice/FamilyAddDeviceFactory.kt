/*
 * Lets ViewModelProvider create a FamilyAddDeviceViewModel that uses the repository passed to this
 * factory.
 */
package com.briririo.smarthome.compfamily.adddevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compfamily.repository.FamilyRepository

/**
 * Builds the FamilyAddDeviceViewModel on its repository.
 */
class FamilyAddDeviceFactory(private val repository: FamilyRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FamilyAddDeviceViewModel(repository) as T
    }
}
