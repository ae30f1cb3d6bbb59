/*
 * Supplies a ViewModelProvider factory that builds BaseLiveViewNetWorkViewModel from a device
 * model and a repository held for the factory's lifetime.
 */
package com.briririo.smarthome.compliveview.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compliveview.BaseLiveViewNetWorkViewModel
import com.briririo.smarthome.data.DeviceModel

class LiveViewNetWorkFactory(private val mDeviceModel: DeviceModel, private val repository: LiveViewNetWorkRepository) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so whatever class is requested gets this view model.
        return BaseLiveViewNetWorkViewModel(mDeviceModel, repository) as T
    }
}
