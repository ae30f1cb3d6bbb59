/*
 * Gives a new KeypadSettingViewModel to ViewModelProvider, handing it the repository passed in;
 * create ignores the requested class and casts unchecked to T.
 */
package com.briririo.smarthome.compkeypad.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compkeypad.KeypadSettingViewModel

@Suppress("UNCHECKED_CAST")
class KeypadSettingFactory(
    private val repository: KeyPadRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KeypadSettingViewModel(repository) as T
    }
}
