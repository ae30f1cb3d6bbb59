/*
 * Gives the view model provider a WifiConfigTUTKViewModel built around the device passed in,
 * because that view model takes the device in its constructor.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the Wi-Fi configuration view model for one device.
 */
class WifiConfigTUTKFactory(private val mDeviceModel: DeviceModel) :
        ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever class is asked for, this view model is returned.
        return WifiConfigTUTKViewModel(mDeviceModel) as T
    }
}
