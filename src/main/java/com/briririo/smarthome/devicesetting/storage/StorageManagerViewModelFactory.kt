/*
 * Gives the provider a StorageManagerViewModel bound to the stored device. modelClass only fixes
 * the return type.
 */
package com.briririo.smarthome.devicesetting.storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the storage view model for one device.
 */
class StorageManagerViewModelFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StorageManagerViewModel(mDeviceModel) as T
    }
}
