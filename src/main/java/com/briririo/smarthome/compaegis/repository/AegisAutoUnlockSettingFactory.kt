/*
 * Creates an AutoUnlockSettingViewModel over the given repository for every request; because the
 * cast is unchecked, asking for a different class is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.map.AutoUnlockSettingViewModel

@Suppress("UNCHECKED_CAST")
class AegisAutoUnlockSettingFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AutoUnlockSettingViewModel(repository) as T
    }
}
