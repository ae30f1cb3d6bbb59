/*
 * Builds a GatewayUpdateInfoViewModel around the given AegisRepository for ViewModelProvider,
 * whatever modelClass is requested. The unchecked cast holds when that class is the one asked for.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.gateway.update.GatewayUpdateInfoViewModel

@Suppress("UNCHECKED_CAST")
class GatewayUpdateInfoFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GatewayUpdateInfoViewModel(repository) as T
    }
}
