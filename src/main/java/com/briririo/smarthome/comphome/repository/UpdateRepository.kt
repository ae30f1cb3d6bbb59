/*
 * Runs update-related network calls on Dispatchers.IO: loading country info for a default country,
 * and checking for an app update. The results come straight from UpdateNetworkSource, and one
 * UpdateRepository is shared through getInstance.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.manager.UpdateNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateRepository private constructor(
    private val network: UpdateNetworkSource
) {
    suspend fun getCountryInfo(mDefaultCountry: String) : BaseResult<GlobalInfo> =
        withContext(Dispatchers.IO){
            network.doLoadGlobalCountryInfo(mDefaultCountry)
        }


    suspend fun checkAppUpdate(reqeustMap:Map<String,String>): AppUpdate =
        withContext(Dispatchers.IO){
            network.doCheckAppUpdate(reqeustMap)
        }

    companion object{
        private var instance: UpdateRepository? = null

        /**
         * The first call's network is kept and later arguments are ignored, while the synchronized
         * recheck lets concurrent first calls create only one instance.
         */
        fun getInstance(network: UpdateNetworkSource) =
            instance?: synchronized(UpdateRepository::class.java){
                instance?: UpdateRepository(network).apply { instance = this }
            }
    }
}
