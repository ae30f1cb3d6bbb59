/*
 * Lets a ViewModelProvider create the night vision view model bound to the device that was passed
 * to this factory.
 */
package com.briririo.smarthome.devicesetting.nightvision

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the night vision view model for one device.
 */
class NightVisionFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NightVisionViewModel(mDeviceModel) as T
    }
}
