/*
 * Supplies a KeypadFingerAddViewModel to ViewModelProvider: create ignores modelClass and always
 * builds a new one, cast unchecked to T, which the suppression covers.
 */
package com.briririo.smarthome.compkeypad.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compkeypad.fingerprintmanagement.add.KeypadFingerAddViewModel

@Suppress("UNCHECKED_CAST")
class KeypadFingerAddFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KeypadFingerAddViewModel() as T
    }
}
