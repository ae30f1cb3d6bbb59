/*
 * Creates the TUTK edit view model from one DeviceModel, whatever class is requested; the
 * unchecked cast only fails where a caller expects a different view model type.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compsentry.fingerprint.edit.FingerPrintEditTUTKViewModel
import com.briririo.smarthome.data.DeviceModel

@Suppress("UNCHECKED_CAST")
class FingerPrintEditTUTKFactory(
    private val deviceModel: DeviceModel
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FingerPrintEditTUTKViewModel(deviceModel) as T
    }
}
