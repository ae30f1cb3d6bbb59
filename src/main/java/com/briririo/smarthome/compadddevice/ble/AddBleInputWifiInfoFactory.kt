/*
 * Builds an AddBleInputWifiInfoViewModel with its no-argument constructor and holds no state of
 * its own.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the view model of the BLE Wi-Fi entry step; it needs no repository.
 */
class AddBleInputWifiInfoFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; each call returns a new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddBleInputWifiInfoViewModel() as T
    }
}
