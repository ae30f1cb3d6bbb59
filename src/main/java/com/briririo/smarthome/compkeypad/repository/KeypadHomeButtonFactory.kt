/*
 * Gives a new KeypadHomeButtonViewModel to ViewModelProvider, handing it the repository passed in;
 * create ignores the requested class and casts unchecked to T.
 */
package com.briririo.smarthome.compkeypad.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compkeypad.homebutton.KeypadHomeButtonViewModel

@Suppress("UNCHECKED_CAST")
class KeypadHomeButtonFactory(
    private val repository: KeyPadRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KeypadHomeButtonViewModel(repository) as T
    }
}
