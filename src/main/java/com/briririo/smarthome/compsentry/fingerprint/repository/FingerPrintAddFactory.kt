/*
 * Builds the add-fingerprint view model around the given FingerPrintRepository.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compsentry.fingerprint.add.FingerPrintAddViewModel

@Suppress("UNCHECKED_CAST")
class FingerPrintAddFactory(
    private val repository: FingerPrintRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; asking for another class fails with ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FingerPrintAddViewModel(repository) as T
    }
}
