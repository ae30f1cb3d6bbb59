/*
 * Wraps the update network source for the splash flow. Each of its three calls (country info,
 * country site info and the app update check) runs on Dispatchers.IO, so a coroutine on the main
 * thread can await them without blocking it.
 */
package com.briririo.smarthome.compaegis.repository

import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.data.GlobalSizeInfo
import com.briririo.smarthome.manager.UpdateNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashRepository private constructor(private val network: UpdateNetworkSource) {

    /**
     * Returns whatever BaseResult the network source produces. Exceptions thrown there reach the
     * caller through withContext.
     */
    suspend fun getCountryInfo(mDefaultCountry: String): BaseResult<GlobalInfo> {
        return withContext(Dispatchers.IO) {
            network.doLoadGlobalCountryInfo(mDefaultCountry)
        }
    }

    suspend fun getCountrySiteInfo(mDefaultCountry: String): BaseResult<GlobalSizeInfo> {
        return withContext(Dispatchers.IO) {
            network.doLoadGlobalCountrySiteInfo(mDefaultCountry)
        }
    }

    suspend fun checkAppUpdate(reqeustMap: Map<String, String>): AppUpdate {
        return withContext(Dispatchers.IO) {
            network.doCheckAppUpdate(reqeustMap)
        }
    }

    companion object {
        private var instance: SplashRepository? = null

        /**
         * The first network passed in is kept. Later calls return the stored instance and ignore
         * their argument.
         */
        fun getInstance(network: UpdateNetworkSource): SplashRepository {
            return instance ?: synchronized(SplashRepository::class.java) {
                instance ?: SplashRepository(network)
                    .also { instance = it }
            }
        }
    }

}
