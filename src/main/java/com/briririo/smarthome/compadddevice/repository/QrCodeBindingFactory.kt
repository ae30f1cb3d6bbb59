/*
 * Wraps the given AddDeviceRepository in a new QrCodeBindingViewModel on each create call;
 * modelClass is not checked, so ask it only for that class.
 */
package com.briririo.smarthome.compadddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.qrcode.QrCodeBindingViewModel

/**
 * Builds the view model that applies for a bind session and polls the bind result.
 */
class QrCodeBindingFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return QrCodeBindingViewModel(repository) as T
    }
}
