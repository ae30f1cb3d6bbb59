/*
 * Runs doorbell network calls on the IO dispatcher through one shared repository instance, so that
 * coroutines on the main thread can suspend on them. The calls cover device info lookup, firmware
 * update checks, waking a low-battery doorbell and cloud feature queries. Each method passes its
 * arguments to the network source and returns that source's result unchanged.
 */
package com.briririo.smarthome.compliveview.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.manager.DoorBellMainNetWorkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckOtaUpdateRepository private constructor(private val network: DoorBellMainNetWorkSource) {

    companion object {
        // For Singleton instantiation
        private var instance: CheckOtaUpdateRepository? = null

        /**
         * The first call fixes the network source. Later calls return that same instance and
         * ignore their argument. The locked block checks instance again, so a thread that waited
         * on the lock reuses the instance built by the other thread.
         */
        fun getInstance(network: DoorBellMainNetWorkSource) =
                instance ?: synchronized(CheckOtaUpdateRepository::class.java) {
                    instance ?: CheckOtaUpdateRepository(network).also { instance = it }
                }
    }

    /**
     * withContext suspends the caller until the IO call ends and rethrows any exception it throws.
     */
    suspend fun doQryDeviceInfo(pid: String, requestMap: MutableMap<String, String>): BaseResult<DeviceModel> = withContext(Dispatchers.IO) {
        network.doQryDeviceInfo(pid, requestMap)
    }

    suspend fun doQryDevInfoAndCheckUpdate(modelCode: String, requestMap: Map<String, String>): FirmwareUpdateResp = withContext(Dispatchers.IO) {
        network.doQryDevInfoAndCheckUpdate(modelCode, requestMap)
    }

    /**
     * 唤醒低电量门铃
     */
    suspend fun wakeLowBatteryDevice(requestMap: Map<String, String>): BaseResult<String> = withContext(Dispatchers.IO) {
        network.wakeLowBatteryDevice(requestMap)
    }

    suspend fun queryCloudFeatures(requestParam: Map<String, String>): BaseTResp<ProductFeatureModel> = withContext(Dispatchers.IO) {
        network.queryCloudFeatures(requestParam)
    }
}
