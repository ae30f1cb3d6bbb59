/*
 * Creates an AiBoxWiFiConfigViewModel for the DeviceModel passed in, so each factory is tied to
 * one box, and create returns that view model whatever modelClass asks for.
 */
package com.briririo.smarthome.compadddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.aibox.AiBoxWiFiConfigViewModel
import com.briririo.smarthome.data.DeviceModel

/**
 * Builds the view model that sends the Wi-Fi settings to the given AI box.
 */
class AiBoxWiFiConfigVMFactory(private val deviceModel: DeviceModel) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AiBoxWiFiConfigViewModel(deviceModel) as T
    }
}
