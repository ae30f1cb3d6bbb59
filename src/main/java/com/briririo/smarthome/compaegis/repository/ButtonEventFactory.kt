/*
 * Builds a ButtonEventViewModel on the given repository for every request; the cast is unchecked,
 * so a request for a different class is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.configuration.ButtonEventViewModel

@Suppress("UNCHECKED_CAST")
class ButtonEventFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ButtonEventViewModel(repository) as T
    }
}
