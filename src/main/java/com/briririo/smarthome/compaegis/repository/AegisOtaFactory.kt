/*
 * Creates an AegisOtaViewModel over the given repository, whatever class is asked for; because the
 * cast is unchecked, a mismatched request is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.ota.AegisOtaViewModel

@Suppress("UNCHECKED_CAST")
class AegisOtaFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisOtaViewModel(repository) as T
    }
}
