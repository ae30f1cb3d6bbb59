/*
 * Supplies a ViewModelProvider factory that builds CheckOtaUpdateViewModel around one held
 * repository.
 */
package com.briririo.smarthome.compliveview.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compliveview.CheckOtaUpdateViewModel

class CheckOtaUpdateFactory(private val repository: CheckOtaUpdateRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request gets a new CheckOtaUpdateViewModel.
        return CheckOtaUpdateViewModel(repository) as T
    }
}
