/*
 * Runs the add-device network calls as suspend functions. Each method moves its call onto
 * Dispatchers.IO, so callers on the main thread are not blocked, and returns the network layer's
 * BaseTResp unchanged. One shared instance is kept in the companion object and handed out through
 * getInstance.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ProductDictModel
import com.briririo.smarthome.data.SLFKAndOFKModel
import com.briririo.smarthome.data.SlIsBindModel
import com.briririo.smarthome.manager.AddDeviceNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDeviceRepository private constructor(private val network: AddDeviceNetworkSource) {

    companion object {
        private var instance: AddDeviceRepository? = null

        /**
         * Uses double-checked locking, so only the first call builds the repository. Later calls
         * return that instance and ignore the network argument they pass.
         */
        fun getInstance(network: AddDeviceNetworkSource) =
            instance ?: synchronized(AddDeviceRepository::class.java) {
                instance ?: AddDeviceRepository(network).also { instance = it }
            }
    }

    /**
     * A parentModelCode left at its default is sent to the network source as null.
     */
    suspend fun getProductList(
        apVersion: String, gatewayType: String,
        parentModelCode: String? = null
    ): BaseTResp<List<ProductDictModel>> {
        return withContext(Dispatchers.IO) {
            network.getProductList(apVersion, gatewayType, parentModelCode)
        }
    }

    suspend fun getApplyBindSession(parameterMap: HashMap<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) { network.getApplyBindSession(parameterMap) }
    }

    suspend fun getApplyBindResult(parameterMap: HashMap<String, String>): BaseTResp<DeviceModel> {
        return withContext(Dispatchers.IO) { network.getApplyBindResult(parameterMap) }
    }

    suspend fun setDeviceModelName(pid: String, parameterMap: HashMap<String, String>): BaseTResp<String> {
        return withContext(Dispatchers.IO) { network.setDeviceModelName(pid, parameterMap) }
    }

    /**
     * Forwards the MAC address to the network source's queryLockIsBind.
     */
    suspend fun queryIsLockBind(macAddress: String): BaseTResp<SlIsBindModel> {
        return withContext(Dispatchers.IO) { network.queryLockIsBind(macAddress) }
    }

    suspend fun getFirmwareKeyAndOfflineKey(parameterMap: HashMap<String, String>): BaseTResp<SLFKAndOFKModel> {
        return withContext(Dispatchers.IO) { network.getFirmwareKeyAndOfflineKey(parameterMap) }
    }

    suspend fun doBindDevice(parameterMap: HashMap<String, String>): BaseTResp<DeviceModel> {
        return withContext(Dispatchers.IO) { network.doBindDevice(parameterMap) }
    }

}
