/*
 * Creates the TUTK add view model from one DeviceModel, whatever class is requested; the unchecked
 * cast only fails where a caller expects another type.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compsentry.fingerprint.add.FingerPrintAddTUTKViewModel
import com.briririo.smarthome.data.DeviceModel

@Suppress("UNCHECKED_CAST")
class FingerPrintAddTUTKFactory(
    private val deviceModel: DeviceModel
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FingerPrintAddTUTKViewModel(deviceModel) as T
    }
}
