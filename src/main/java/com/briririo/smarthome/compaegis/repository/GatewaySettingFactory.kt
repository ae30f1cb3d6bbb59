/*
 * Builds a GatewaySettingViewModel around the given AegisRepository for ViewModelProvider,
 * whatever modelClass is requested. The unchecked cast holds when that class is the one asked for.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.gateway.GatewaySettingViewModel

@Suppress("UNCHECKED_CAST")
class GatewaySettingFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GatewaySettingViewModel(repository) as T
    }
}
