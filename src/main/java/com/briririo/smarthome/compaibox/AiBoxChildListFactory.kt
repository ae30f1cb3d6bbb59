/*
 * Gives ViewModelProvider an AiBoxChildDeviceViewModel built on the given
 * AiBoxChildListRepository, whatever modelClass is requested.
 */
package com.briririo.smarthome.compaibox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class AiBoxChildListFactory(
    private val repository: AiBoxChildListRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AiBoxChildDeviceViewModel(repository) as T
    }
}
