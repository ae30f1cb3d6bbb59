/*
 * Wraps each fingerprint-related remote call in a suspend method that hands its string map to one
 * FingerPrintService object and returns what await() yields for that call. Callers reach the class
 * only through getInstance, so every caller shares the one service object created with the first
 * instance. Each method passes its map on unchanged and does no checking of its own, so keys and
 * values must already be in the form the service expects.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.QueryDbInfoModel
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.FingerPrintService

class FingerPrintNetworkSource private constructor() : BaseNetworkSource() {

    /**
     * Created once per instance from ServiceCreator; because the constructor is private and
     * getInstance keeps one instance, all fingerprint calls go through this object.
     */
    private var fpService = ServiceCreator.create<FingerPrintService>()

    suspend fun addFingerPrint(requestParams: Map<String, String>): BaseTResp<String> {
        return fpService.addFingerPrint(requestParams).await()
    }

    suspend fun updateFbScope(requestParams: Map<String, String>): BaseTResp<String> {
        return fpService.updateFbScope(requestParams).await()
    }

    suspend fun getFbScope(requestParams: Map<String, String>): BaseTResp<FingerPrintScopeOfUseModel> {
        return fpService.getFbScope(requestParams).await()
    }

    suspend fun bindFingerPrint(requestParams: Map<String, String>): BaseTResp<String> {
        return fpService.bindFingerPrint(requestParams).await()
    }

    /**
     * This method, batchDelFb, fbDeviceList and fbRestart return a BaseResult, while the other
     * calls here return a BaseTResp, so callers deal with two wrapper types.
     */
    suspend fun queryDbInfoByMac(requestParams: Map<String, String>): BaseResult<QueryDbInfoModel> {
        return fpService.queryDbInfoByMac(requestParams).await()
    }

    suspend fun checkDoorBellBindStatus(requestMap: Map<String, String>): BaseTResp<DoorbellBindStatusModel> {
        return fpService.checkDoorBellBindStatus(requestMap).await()
    }

    suspend fun batchDelFb(requestMap: Map<String, String>): BaseResult<String> {
        return fpService.batchDelFb(requestMap).await()
    }

    suspend fun fbDeviceList(requestMap: Map<String, String>): BaseResult<FingerSettingItemModel> {
        return fpService.fbDeviceList(requestMap).await()
    }

    suspend fun fbRestart(requestMap: Map<String, String>): BaseResult<String> {
        return fpService.fbRestart(requestMap).await()
    }

    suspend fun unbindFbDevice(requestMap: Map<String, String>): BaseTResp<String> {
        return fpService.unbindFbDevice(requestMap).await()
    }

    suspend fun updateFbName(requestMap: Map<String, String>): BaseTResp<String> {
        return fpService.updateFbName(requestMap).await()
    }

    suspend fun checkLockBindStatus(requestMap: Map<String, String>): BaseTResp<List<AegisBindStatusModel>> {
        return fpService.checkLockBindStatus(requestMap).await()
    }

    companion object {
        private var network: FingerPrintNetworkSource? = null

        // 单例
        fun getInstance(): FingerPrintNetworkSource {
            // The unlocked check skips the lock once the instance exists; the second check inside
            // the lock stops two threads that both saw null from each building an instance. The
            // field is only ever assigned a new object, so after this block the `!!` finds it set.
            if (network == null) {
                synchronized(FingerPrintNetworkSource::class.java) {
                    if (network == null) {
                        network = FingerPrintNetworkSource()
                    }
                }
            }
            return network!!
        }
    }
}
