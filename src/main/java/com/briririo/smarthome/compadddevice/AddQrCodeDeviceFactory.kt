/*
 * Hands out AddQrCodeDeviceViewModel instances, each built on the repository passed in here.
 */
package com.briririo.smarthome.compadddevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.qrcode.AddQrCodeDeviceViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository

/**
 * Builds the view model shared by the QR-code add screens.
 */
class AddQrCodeDeviceFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so any requested class gets an AddQrCodeDeviceViewModel; the
     * unchecked cast holds only when that type is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddQrCodeDeviceViewModel(repository) as T
    }
}
