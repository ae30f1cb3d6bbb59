/*
 * Every view model this factory produces is a SpotlightSettingViewModel for the one device passed
 * in.
 */
package com.briririo.smarthome.devicesetting.spotlight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the spotlight settings view model for one device.
 */
class SpotlightSettingFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SpotlightSettingViewModel(mDeviceModel) as T
    }
}
