/*
 * Runs the two device-list queries of HomeNetworkSource on the IO dispatcher as suspend calls,
 * passing request parameters straight through and returning the BaseResult unchanged.
 */
package com.briririo.smarthome.compaibox

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.manager.HomeNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiBoxChildListRepository(private val network: HomeNetworkSource) {


    /**
     * 查询个人设备列表表
     */
    suspend fun getPersonDevice(requestParams: Map<String, String>): BaseResult<List<DeviceModel>> {
        // withContext moves the call off the caller's thread and returns the block's value as the
        // result.
        return withContext(Dispatchers.IO) {
            network.getPersonDevice(requestParams)
        }
    }

    /**
     * 查询家庭设备列表表
     */
    suspend fun getFamilyDevice(requestParams: Map<String, String>): BaseResult<List<DeviceModel>> {
        return withContext(Dispatchers.IO) {
            network.getFamilyDevice(requestParams)
        }
    }
}
