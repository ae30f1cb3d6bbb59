/*
 * Makes a GatewayViewModel over the given repository, whatever class is asked for; since the cast
 * is unchecked, a mismatched request is not caught here.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel

@Suppress("UNCHECKED_CAST")
class GatewayFactory(
    private val repository: AegisRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GatewayViewModel(repository) as T
    }
}
