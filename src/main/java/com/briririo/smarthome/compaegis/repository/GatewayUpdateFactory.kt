/*
 * Gives the gateway update view model its two repositories when a ViewModelProvider asks for one.
 */
package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.compaegis.gateway.update.GatewayUpdateViewModel
import com.briririo.smarthome.repository.DeviceSettingRepository

@Suppress("UNCHECKED_CAST")
class GatewayUpdateFactory(
    private val repository: AegisRepository,
    private val deviceRepository: DeviceSettingRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked. Every request yields a GatewayUpdateViewModel, cast unchecked
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GatewayUpdateViewModel(repository, deviceRepository) as T
    }
}
