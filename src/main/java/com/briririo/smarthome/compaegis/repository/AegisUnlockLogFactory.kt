/*
 * Returns an AegisUnlockLogViewModel built on the given repository, whatever class is asked for;
 * the unchecked cast means a mismatched request is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.settings.AegisUnlockLogViewModel

@Suppress("UNCHECKED_CAST")
class AegisUnlockLogFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisUnlockLogViewModel(repository) as T
    }
}
