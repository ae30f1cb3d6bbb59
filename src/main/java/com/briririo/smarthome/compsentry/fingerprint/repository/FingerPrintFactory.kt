/*
 * Builds FingerPrintViewModel around the given FingerPrintRepository.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compsentry.fingerprint.FingerPrintViewModel

@Suppress("UNCHECKED_CAST")
class FingerPrintFactory(
    private val repository: FingerPrintRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; asking for another class fails with ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FingerPrintViewModel(repository) as T
    }
}
