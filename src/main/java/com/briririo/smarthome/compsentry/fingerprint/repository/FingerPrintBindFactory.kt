/*
 * Builds the bind-fingerprint view model around the given FingerPrintRepository.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compsentry.fingerprint.bind.FingerPrintBindViewModel

@Suppress("UNCHECKED_CAST")
class FingerPrintBindFactory(
    private val repository: FingerPrintRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; asking for another class fails with ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FingerPrintBindViewModel(repository) as T
    }
}
