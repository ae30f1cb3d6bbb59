/*
 * Wraps lock and doorbell network calls as suspend functions that switch to Dispatchers.IO, build
 * a string map of request parameters and hand it to one AegisNetworkSource method, returning its
 * BaseTResp unchanged. The lock is sent under the devicePid key and the doorbell under dbPid. The
 * class keeps no state besides the one shared instance made by getInstance. The unlock methods'
 * comments describe fetching a random value, sending the encoded value and then asking for the
 * result, but callers must drive that order.
 */
package com.briririo.smarthome.compliveview.repository

import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.RemoteRandomModel
import com.briririo.smarthome.data.RemoteUnlockResp
import com.briririo.smarthome.data.UnLockResultModel
import com.briririo.smarthome.manager.AegisNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoorbellLiveViewRepository private constructor(private val network: AegisNetworkSource) {
    /* 查询门锁状态 */
    suspend fun queryLockStatus(lockPid: String?): BaseTResp<DeviceRemoteStausModel> =
        withContext(Dispatchers.IO){
            // Only the lockStatus field is requested.
            network.getAegisRemoteInfo(mutableMapOf("devicePid" to lockPid,
                "fields" to "lockStatus") as Map<String, String>)
        }

    /* 居家模式-远程解锁前获取随机密钥 */
    suspend fun getRemoteUnLockRandom(lockPid: String?): BaseTResp<RemoteRandomModel> =
        withContext(Dispatchers.IO){
            network.doRemoteUnLockBefore(mutableMapOf("devicePid" to lockPid) as Map<String, String>)
        }

    /* 查询是否绑定门锁 */
    suspend fun queryDoorBellBindLock(doorbellPid: String?): BaseTResp<AegisBindDbModel> =
        withContext(Dispatchers.IO) {
            // A null doorbell id is sent as an empty string.
            network.qryIsBindLock(mutableMapOf("dbPid" to (doorbellPid?:"")))
        }

    /*居家模式-远程解锁*/
    suspend fun remoteUnLock(
        lockPid: String?, doorbellPid: String?, n1StringEncode: String?,intentLock:String?): BaseTResp<RemoteUnlockResp> =
        withContext(Dispatchers.IO){
            // Null lock and doorbell ids become empty strings, while rndEn and isUnlock are passed
            // exactly as given.
            network.doRemoteUnLock(mutableMapOf("devicePid" to (lockPid ?: ""),
                "dbPid" to (doorbellPid ?: ""),
                "rndEn" to n1StringEncode,
                "isUnlock" to intentLock
            ) as Map<String, String>)
        }

    /*居家模式-远程解锁结果*/
    suspend fun queryRemoteUnLockResult(lockPid: String?, msgId: String?): BaseTResp<UnLockResultModel> =
        withContext(Dispatchers.IO){
            network.doGetRemoteUnLockResult(mutableMapOf("devicePid" to (lockPid ?: ""),
                "msgId" to msgId) as Map<String, String>)
        }

    /*查询离线密钥*/
    suspend fun getGetOfflineKey(lockPid: String?): BaseTResp<OfflineKeyModel> =
        withContext(Dispatchers.IO){
            network.getAegisOfflineKey(mutableMapOf("devicePid" to (lockPid?:"")))
        }

    companion object {

        private var instance: DoorbellLiveViewRepository? = null

        /**
         * The first caller's network source is kept, and later calls return that instance and
         * ignore their argument. The second null check inside the lock stops two threads that both
         * saw null from each building an instance.
         */
        fun getInstance(network: AegisNetworkSource): DoorbellLiveViewRepository = instance ?: synchronized(DoorbellLiveViewRepository::class.java) {
            instance ?: DoorbellLiveViewRepository(network).also { instance = it }
        }

    }
}
