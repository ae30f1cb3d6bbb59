/*
 * Runs fingerprint and doorbell network requests on the IO dispatcher, so a coroutine on the main
 * thread can suspend instead of blocking. Each method hands its request map straight to the
 * network source and returns that response unchanged. One shared repository is created lazily
 * through getInstance.
 */
package com.briririo.smarthome.compadddevice.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.QueryDbInfoModel
import com.briririo.smarthome.manager.FingerPrintNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getInstance.
 */
class FingerPrintRepository private constructor(private val network:FingerPrintNetworkSource) {
    suspend fun addFingerPrint(requestMap: Map<String, String>): BaseTResp<String> {
        // withContext suspends the caller until the call finishes on an IO thread, then resumes
        // the caller with the result.
        return withContext(Dispatchers.IO) {  network.addFingerPrint(requestMap) }
    }

    suspend fun updateFbScope(requestMap: Map<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.updateFbScope(requestMap) }

    suspend fun getFbScope(requestMap: Map<String, String>): BaseTResp<FingerPrintScopeOfUseModel> =
        withContext(Dispatchers.IO) { network.getFbScope(requestMap) }

    suspend fun bindFingerPrint(requestMap: Map<String, String>): BaseTResp<String> =
        withContext(Dispatchers.IO) { network.bindFingerPrint(requestMap) }

    /**
     * Like batchDelFb and fbDeviceList, this returns a BaseResult wrapper rather than BaseTResp.
     */
    suspend fun queryDbInfoByMac(requestMap: Map<String, String>): BaseResult<QueryDbInfoModel> =
        withContext(Dispatchers.IO) { network.queryDbInfoByMac(requestMap) }

    suspend fun checkDoorBellBindStatus(requestMap:Map<String,String>):BaseTResp<DoorbellBindStatusModel> =
        withContext(Dispatchers.IO){network.checkDoorBellBindStatus(requestMap)}

    suspend fun batchDelFb(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) { network.batchDelFb(requestMap) }

    suspend fun fbDeviceList(requestMap: Map<String, String>): BaseResult<FingerSettingItemModel> =
        withContext(Dispatchers.IO){network.fbDeviceList(requestMap)}

    suspend fun unbindFbDevice(requestMap: Map<String, String>):BaseTResp<String> =
        withContext(Dispatchers.IO){network.unbindFbDevice(requestMap)}

    suspend fun updateFbName(requestMap: Map<String, String>):BaseTResp<String> =
        withContext(Dispatchers.IO){network.updateFbName(requestMap)}
    companion object {
        /**
         * Stays null until the first getInstance call.
         */
        private var instance: FingerPrintRepository? = null

        /**
         * The network argument is used only on the first call; later calls return the existing
         * instance and ignore it.
         */
        fun getInstance(network: FingerPrintNetworkSource): FingerPrintRepository =
            instance ?: synchronized(FingerPrintRepository::class.java) {
                // This second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    instance = FingerPrintRepository(network)
                }
                // This is non-null here, because the branch above has just set it.
                instance
            }!!
    }
}
