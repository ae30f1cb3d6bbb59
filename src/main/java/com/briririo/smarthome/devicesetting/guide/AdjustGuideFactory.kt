/*
 * Lets a ViewModelProvider build the angle adjustment view model with a device, which the plain
 * no-argument factory cannot pass in.
 */
package com.briririo.smarthome.devicesetting.guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the angle adjustment view model for one device.
 */
class AdjustGuideFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdjustGuideViewModel(mDeviceModel) as T
    }
}
