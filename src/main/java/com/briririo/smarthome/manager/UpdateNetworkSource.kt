/*
 * Exposes the country lookups and the app update check as suspend calls on one UpdateService
 * proxy, held by a shared instance that is created lazily. The country calls take a single string
 * and return BaseResult. The update check takes a map whose values may be null and returns
 * AppUpdate itself, with no BaseResult envelope.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.data.GlobalSizeInfo
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.UpdateService

class UpdateNetworkSource private constructor() : BaseNetworkSource() {

    private var updateService: UpdateService =
        ServiceCreator.create(UpdateService::class.java)

    companion object {

        private var network: UpdateNetworkSource? = null

        fun getInstance(): UpdateNetworkSource {
            if (network == null) {
                synchronized(UpdateNetworkSource::class.java) {
                    // Checked again under the lock, so a thread that waited reuses the instance
                    // made before it.
                    if (network == null) network = UpdateNetworkSource()
                }
            }
            return network!!
        }
    }

    suspend fun doLoadGlobalCountryInfo(mDefaultCountry: String): BaseResult<GlobalInfo> {
        return updateService.getGlobalCountry(mDefaultCountry).await()
    }

    suspend fun doLoadGlobalCountrySiteInfo(mDefaultCountry: String): BaseResult<GlobalSizeInfo> {
        return updateService.getGlobalCountrySite(mDefaultCountry).await()
    }

    suspend fun doCheckAppUpdate(requestMap: Map<String, String?>): AppUpdate {
        return updateService.checkAppUpdate(requestMap).await()
    }
}
