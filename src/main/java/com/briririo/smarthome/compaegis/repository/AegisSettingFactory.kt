/*
 * Makes an AegisSettingViewModel over the given repository for every request; since the cast is
 * unchecked, a request for another class is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.settings.AegisSettingViewModel

@Suppress("UNCHECKED_CAST")
class AegisSettingFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AegisSettingViewModel(repository) as T
    }
}
