/*
 * Builds an AccessorySettingViewModel from the repository and device model passed to its
 * constructor.
 */
package com.briririo.smarthome.devicesetting.accessory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.repository.DeviceSettingRepository

class AccessorySettingFactory(
    private val repository:DeviceSettingRepository,
    private val deviceModel: DeviceModel,
): ViewModelProvider.NewInstanceFactory()  {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so a request for another class fails
        // only where the result is used.
        return  AccessorySettingViewModel(repository,deviceModel)  as T
    }
}
