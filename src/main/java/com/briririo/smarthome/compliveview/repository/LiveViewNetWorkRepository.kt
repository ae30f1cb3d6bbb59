/*
 * Wraps the live-view network calls. Each suspend method builds a string-keyed request map where
 * needed, switches to Dispatchers.IO and returns the network source's response unchanged. Lock
 * queries and remote-unlock calls go to aegisNetwork, the unread-message and device-info queries
 * go to doorbellNetwork, and the new-event count goes to eventCenterNetWorkSource. The only shared
 * state is the single instance kept by getInstance.
 */
package com.briririo.smarthome.compliveview.repository

import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.RemoteRandomModel
import com.briririo.smarthome.data.RemoteUnlockResp
import com.briririo.smarthome.data.UnLockResultModel
import com.briririo.smarthome.manager.AegisNetworkSource
import com.briririo.smarthome.manager.DoorBellMainNetWorkSource
import com.briririo.smarthome.manager.EventCenterNetWorkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveViewNetWorkRepository(
    private val aegisNetwork: AegisNetworkSource,
    private val doorbellNetwork: DoorBellMainNetWorkSource,
    private val eventCenterNetWorkSource: EventCenterNetWorkSource
) {
    /**
     * 查询门铃绑定的锁
     */
    suspend fun queryDoorBellBindLock(doorbellPid: String?): BaseTResp<AegisBindDbModel> = withContext(Dispatchers.IO) {
        // A null doorbell pid becomes an empty string, so the dbPid key is still sent. The same
        // rule applies to every nullable pid below.
        val requestParam = LinkedHashMap<String, String>()
        requestParam["dbPid"] = doorbellPid ?: ""
        aegisNetwork.qryIsBindLock(requestParam)
    }


    /**
     * 查询锁的状态
     */
    suspend fun queryLockStatus(lockPid: String): BaseTResp<DeviceRemoteStausModel> =
        withContext(Dispatchers.IO) {
            val requestParam = LinkedHashMap<String, String>()
            requestParam["devicePid"] = lockPid
            // Only the lockStatus field is requested, not the lock's full remote info.
            requestParam["fields"] = "lockStatus"
            aegisNetwork.getAegisRemoteInfo(requestParam)
        }

    /**
     * Asks aegisNetwork for a remote-unlock random value for the lock. A null pid is sent as an
     * empty devicePid.
     */
    suspend fun getRemoteUnLockRandom(lockPid: String?): BaseTResp<RemoteRandomModel> =
        withContext(Dispatchers.IO) {
            val requestParam = LinkedHashMap<String, String>()
            requestParam["devicePid"] = lockPid ?: ""
            aegisNetwork.doRemoteUnLockBefore(requestParam)
        }

    /**
     * 获取离线密钥
     */
    suspend fun getGetOfflineKey(lockPid: String?): BaseTResp<OfflineKeyModel> =
        withContext(Dispatchers.IO) {
            val requestParam = LinkedHashMap<String, String>()
            requestParam["devicePid"] = lockPid ?: ""
            aegisNetwork.getAegisOfflineKey(requestParam)
        }

    /**
     * msgId is sent unchanged alongside the lock pid to look up one unlock request's result.
     */
    suspend fun queryRemoteUnLockResult(lockPid: String?, msgId: String): BaseTResp<UnLockResultModel> =
        withContext(Dispatchers.IO) {
            val requestParam = LinkedHashMap<String, String>()
            requestParam["devicePid"] = lockPid ?: ""
            requestParam["msgId"] = msgId
            aegisNetwork.doGetRemoteUnLockResult(requestParam)
        }

    suspend fun remoteUnLock(
        lockPid: String?,
        doorbellPid: String?,
        n1StringEncode: String,
        intentLock: String
    ): BaseTResp<RemoteUnlockResp> =
        withContext(Dispatchers.IO) {
            val requestParam = LinkedHashMap<String, String>()
            requestParam["devicePid"] = lockPid ?: ""
            requestParam["dbPid"] = doorbellPid ?: ""
            // rndEn and isUnlock carry the caller's strings exactly as given. No encoding or
            // validation happens here.
            requestParam["rndEn"] = n1StringEncode
            requestParam["isUnlock"] = intentLock
            aegisNetwork.doRemoteUnLock(requestParam)
        }

    /**
     * The caller builds the map itself. This method only moves the call onto the IO dispatcher.
     */
    suspend fun queryUnReadMessageCount(requestParam: MutableMap<String, Any>): BaseResult<MsgUnreadCount> =
        withContext(Dispatchers.IO) {
            doorbellNetwork.queryUnReadMessageCount(requestParam)
        }

    suspend fun queryEventNewAddCount(devicePid: String): BaseResult<MsgUnreadCount> =
        withContext(Dispatchers.IO) {
            eventCenterNetWorkSource.queryEventNewAddCount(devicePid)
        }

    /**
     * The caller supplies the parameters, and the result is typed as the same remote-status model
     * that queryLockStatus returns.
     */
    suspend fun queryDeviceInfo(requestParam: MutableMap<String, String>): BaseResult<DeviceRemoteStausModel> = withContext(Dispatchers.IO){
        doorbellNetwork.queryDeviceInfo(requestParam)
    }

    companion object {
        private var instance: LiveViewNetWorkRepository? = null
        /**
         * The synchronized block runs only while instance is null, and the null check is repeated
         * inside it. The first call's three sources fix the instance, and later calls return that
         * instance, ignoring their arguments.
         */
        fun getInstance(
            aegisNetwork: AegisNetworkSource,
            doorbellNetwork: DoorBellMainNetWorkSource,
            eventCenterNetWorkSource: EventCenterNetWorkSource
        ) =
            instance ?: synchronized(DoorbellLiveViewRepository::class.java) {
                instance ?: LiveViewNetWorkRepository(
                    aegisNetwork,
                    doorbellNetwork,
                    eventCenterNetWorkSource
                ).apply {
                    instance = this
                }
            }

    }
}
