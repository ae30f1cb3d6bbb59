/*
 * Gives every AegisBindSentryViewModel it creates the one FingerPrintRepository it was built with;
 * create ignores modelClass, so request only that class from it.
 */
package com.briririo.smarthome.compadddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.calibrate.AegisBindSentryViewModel

/**
 * Builds the view model that links a lock to a doorbell through the fingerprint repository.
 */
class AegisBindSentryFactory(private val repository: FingerPrintRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisBindSentryViewModel(repository) as T
    }
}
