/*
 * Supplies an AddBoxIpcViewModel built from a given device model and repository, whatever
 * ViewModel class the provider requests.
 */
package com.briririo.smarthome.compadddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.boxipc.AddBoxIpcViewModel
import com.briririo.smarthome.data.DeviceModel

/**
 * Both constructor values are handed unchanged to each ViewModel this factory creates.
 */
class AddBoxIpcFactory(private val mDeviceModel: DeviceModel, private val repository: AddDeviceRepository) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddBoxIpcViewModel(mDeviceModel, repository) as T
    }

}
