/*
 * Passes one DeviceModel into each AddAccessoryTUTKViewModel it builds, so the view model starts
 * with that device.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the view model that talks to the gateway over P2P while an accessory is added to it.
 */
class AddAccessoryTUTKFactory(private val deviceModel: DeviceModel) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is ignored; the unchecked cast to T matches only
     * AddAccessoryTUTKViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddAccessoryTUTKViewModel(deviceModel) as T
    }
}
