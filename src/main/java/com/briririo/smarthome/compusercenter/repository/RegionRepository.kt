/*
 * Fetches the country list through a network source on the IO dispatcher, and keeps one lazily
 * created shared instance in its companion.
 */
package com.briririo.smarthome.compusercenter.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.manager.UserCenterNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegionRepository(private val network: UserCenterNetworkSource) {

    suspend fun countryList(): BaseResult<ArrayList<CountryInfo>> =
        withContext(Dispatchers.IO) {
            network.countryList()
        }

    companion object {
        private var instance: RegionRepository? = null

        /**
         * Later calls return the stored instance and ignore their network argument.
         */
        fun getInstance(network: UserCenterNetworkSource) =
            instance ?: synchronized(RegionRepository::class.java) {
                instance ?: RegionRepository(network).also { instance = it }
            }
    }
}
