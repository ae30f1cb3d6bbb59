/*
 * Wraps the cloud-service requests of a home network source in suspend functions. Each one moves
 * its call onto the IO dispatcher and returns the source's response unchanged. One shared
 * repository is created lazily through getInstance, and callers then use its methods from
 * coroutines.
 */
package com.briririo.smarthome.event.repository

import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.manager.HomeNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudServiceRepository private constructor(private val network: HomeNetworkSource) {
    companion object {
        /**
         * Holds the single repository and stays null until the first getInstance call.
         */
        private var instance: CloudServiceRepository? = null
        /**
         * Uses a double-checked lock: the outer null test skips locking once the instance exists,
         * and the inner test stops two threads that both saw null from each building one. Later
         * calls return the first instance and ignore the network source they pass.
         */
        fun getInstance(network: HomeNetworkSource): CloudServiceRepository {
            if (instance == null) {
                synchronized(CloudServiceRepository::class.java) {
                    if (instance == null) {
                        instance = CloudServiceRepository(network)
                    }
                }
            }
            return instance!!
        }
    }

    suspend fun awsAuthInterface(parameterMap: HashMap<String, String>):BaseTResp<AWSAuthInfoModel> =
        withContext(Dispatchers.IO) {
            network.awsAuthInterface(parameterMap)
        }

    suspend fun updateCollectionStatus(requestParam: Map<String, String>): BaseTResp<String> =

        withContext(Dispatchers.IO) {
            network.updateCollectionStatus(requestParam)
        }

    suspend fun deleteEvent(requestParam: Map<String, String>): BaseResult<Any> =
        withContext(Dispatchers.IO) {
            network.deleteEvent(requestParam)
        }

    suspend fun getCloudPlayerUrl(parameterMap: HashMap<String, String>):BaseTResp<String> =

        withContext(Dispatchers.IO) {
            network.getCloudPlayerUrl(parameterMap)
        }

    suspend fun deleteCloudData(parameterMap: HashMap<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.deleteCloudData(parameterMap)
        }
}
