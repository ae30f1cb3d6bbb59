/*
 * Builds the edit-fingerprint view model around the given FingerPrintRepository.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compsentry.fingerprint.edit.FingerPrintEditViewModel

@Suppress("UNCHECKED_CAST")
class FingerPrintEditFactory(
    private val repository: FingerPrintRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored; asking for another class fails with ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FingerPrintEditViewModel(repository) as T
    }
}
