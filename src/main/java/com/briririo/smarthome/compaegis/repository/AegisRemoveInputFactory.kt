/*
 * Builds an AegisRemoveInputPasswordViewModel on the given repository for any requested class; the
 * cast is unchecked, so asking for a different class is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.settings.AegisRemoveInputPasswordViewModel

@Suppress("UNCHECKED_CAST")
class AegisRemoveInputFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisRemoveInputPasswordViewModel(repository) as T
    }
}
