/*
 * Creates AddAiBoxViewModel on the AddDeviceRepository it was given, whatever modelClass is
 * requested, so the unchecked cast holds only for that class.
 */
package com.briririo.smarthome.compadddevice.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compadddevice.aibox.AddAiBoxViewModel

/**
 * Builds the view model shared by the AI box add screens.
 */
class AiBoxFactory(private val repository: AddDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddAiBoxViewModel(repository) as T
    }
}
