/*
 * Returns an AegisUpdateDownloadViewModel built on the given repository for every request; the
 * unchecked cast means a request for another class is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.ota.AegisUpdateDownloadViewModel

@Suppress("UNCHECKED_CAST")
class AegisOtaDownloadFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisUpdateDownloadViewModel(repository) as T
    }
}
