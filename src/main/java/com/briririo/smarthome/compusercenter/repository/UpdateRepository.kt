/*
 * Loads global country info for a default country and checks for app updates, each on the IO
 * dispatcher; the private constructor means instances come only from getInstance, which keeps one
 * shared object.
 */
package com.briririo.smarthome.compusercenter.repository

import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.manager.UpdateNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateRepository private constructor(private val network: UpdateNetworkSource) {

    suspend fun getCountryInfo(mDefaultCountry: String): BaseResult<GlobalInfo> =
        withContext(Dispatchers.IO) { network.doLoadGlobalCountryInfo(mDefaultCountry) }


    /**
     * Unlike getCountryInfo, the update check returns the AppUpdate directly rather than wrapped
     * in BaseResult.
     */
    suspend fun checkAppUpdate(reqeustMap: Map<String, String>): AppUpdate =
        withContext(Dispatchers.IO) { network.doCheckAppUpdate(reqeustMap) }


    companion object {
        private var instance: UpdateRepository? = null

        fun getInstance(network: UpdateNetworkSource) =
            instance ?: synchronized(UpdateRepository::class.java) {
                instance ?: UpdateRepository(network).also { instance = it }
            }
    }
}
