/*
 * Runs device-list network calls on Dispatchers.IO and returns the network source's results
 * unchanged. A single shared instance comes from getInstance.
 */
package com.briririo.smarthome.devicelist.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.manager.HomeNetworkSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceListRepository(private val network: HomeNetworkSource) {

    companion object {
        private var instance: DeviceListRepository? = null
        /**
         * Double-checked locking builds one instance. The network argument counts only on the
         * first call, and later calls return that instance whatever source they pass.
         */
        fun getInstance(network: HomeNetworkSource): DeviceListRepository {
            if (instance == null) {
                synchronized(DeviceListRepository::class.java) {
                    if (instance == null) {
                        instance = DeviceListRepository(network)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * The caller suspends while the request runs on the IO dispatcher. Any exception from the
     * network call reaches the caller.
     */
    suspend fun getPersonDevice(requestParams: MutableMap<String, String>): BaseResult<List<DeviceModel>> =
        withContext(Dispatchers.IO) {
            network.getPersonDevice(requestParams)
        }

    suspend fun getAllDeviceByType(type: String, invitationFlag: String): BaseTResp<List<DeviceModel>> =
        withContext(Dispatchers.IO) {
            network.getAllDeviceByType(type, invitationFlag)
        }

    suspend fun getFamilyDevice(requestParams: MutableMap<String, String>): BaseResult<List<DeviceModel>> =
        withContext(
            Dispatchers.IO
        ) {
            network.getFamilyDevice(requestParams)
        }


}
