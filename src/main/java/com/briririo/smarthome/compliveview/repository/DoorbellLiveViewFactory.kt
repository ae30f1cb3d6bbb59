/*
 * Gives ViewModelProvider a way to build the doorbell live-view view model from one device model
 * and repository.
 */
package com.briririo.smarthome.compliveview.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compliveview.doorbell.DoorBellLiveViewViewModel
import com.briririo.smarthome.data.DeviceModel

class DoorbellLiveViewFactory(private val mDeviceModel: DeviceModel, private val repository: DoorbellLiveViewRepository
):
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this view model for any requested class through an unchecked cast.
        return DoorBellLiveViewViewModel(mDeviceModel, repository) as T
    }
}
