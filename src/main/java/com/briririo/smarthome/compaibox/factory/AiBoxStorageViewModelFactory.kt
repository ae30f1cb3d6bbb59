/*
 * Lets ViewModelProvider create an AiBoxStorageViewModel bound to one DeviceModel. Every create
 * call builds it from the same deviceModel, whatever modelClass is requested.
 */
package com.briririo.smarthome.compaibox.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaibox.AiBoxStorageViewModel
import com.briririo.smarthome.data.DeviceModel

@Suppress("UNCHECKED_CAST")
class AiBoxStorageViewModelFactory(
    private val deviceModel: DeviceModel
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AiBoxStorageViewModel(deviceModel) as T
    }
}
