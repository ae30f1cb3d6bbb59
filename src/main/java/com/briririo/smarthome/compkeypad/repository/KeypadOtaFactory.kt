/*
 * Gives a new KeypadOtaViewModel to ViewModelProvider, handing it the repository passed in; create
 * ignores the requested class and casts unchecked to T.
 */
package com.briririo.smarthome.compkeypad.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compkeypad.ota.KeypadOtaViewModel

@Suppress("UNCHECKED_CAST")
class KeypadOtaFactory(
    private val repository: KeyPadRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KeypadOtaViewModel(repository) as T
    }
}
