/*
 * Backs a doorbell live-view screen by calling LiveViewNetWorkRepository and publishing each
 * answer through the MutableLiveData fields below, which the UI observes. The count and
 * device-info queries are single requests. Remote unlock is a chain in which each step starts its
 * own coroutine: remoteUnLock reads the lock status, getRemoteUnLockRandom fetches a random
 * number, and an offline key comes from the Session cache or, through getOfflineKey, from the
 * server. tryRemoteUnlock then encrypts the random number, sends it and polls for the outcome. The
 * chain reports its outcome as a code on lockResultLiveData and, on success, as a new state on
 * lockStatusLiveData.
 */
package com.briririo.smarthome.compliveview

import androidx.lifecycle.MutableLiveData
import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compliveview.data.LockStatusBean
import com.briririo.smarthome.compliveview.data.RemoteUnLockResultBean
import com.briririo.smarthome.compliveview.repository.LiveViewNetWorkRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.SLGenKeyModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.NormalUtil
import com.briririo.utils.HexUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.ticker

/**
 * mDeviceModel is the doorbell; its pid identifies it to the server, and its btAddress is the key
 * for the locally cached key info.
 */
class BaseLiveViewNetWorkViewModel(private val mDeviceModel: DeviceModel, val repository: LiveViewNetWorkRepository) : BaseViewModel() {
    /**
     * Gets the count string, or null when the server answers with a non-"0" code or no data, so
     * observers must handle null.
     */
    var unReadMsgCountMutableLiveData: MutableLiveData<String> = MutableLiveData()
    var eventNewAddCountMutableLiveData: MutableLiveData<String> = MutableLiveData()
    var lockStatusLiveData: MutableLiveData<LockStatusBean> = MutableLiveData()
    var lockResultLiveData: MutableLiveData<RemoteUnLockResultBean> = MutableLiveData()
    var deviceInfoLiveData: MutableLiveData<DeviceRemoteStausModel> = MutableLiveData()

    fun queryEventNewAddCount(devicePid: String) {
        launchNet {
            val body = repository.queryEventNewAddCount(devicePid)
            // Success here is a string compare with "0", while the lock calls below use the
            // success extension instead.
            if (body.code == "0") {
                body.data?.let {
                    eventNewAddCountMutableLiveData.postValue(it.count)
                } ?: kotlin.run {
                    eventNewAddCountMutableLiveData.postValue(null)
                    ViseLog.i("Query event new add count Fail, data is null")
                }
            } else {
                eventNewAddCountMutableLiveData.postValue(null)
                ViseLog.i(body.msg.toString())
            }
        }
    }

    fun queryUnReadMsgCount(devicePid: String) {
        launchNet {
            val request = linkedMapOf<String, Any>()
            request["devicePid"] = devicePid
            // Both alarm types go as one comma-separated string, and the empty local and cloud
            // entries are still sent as keys.
            request["alarmType"] = "62, 63"
            request["local"] = ""
            request["cloud"] = ""
            val body = repository.queryUnReadMessageCount(request)
            if (body.code == "0") {
                body.data?.let {
                    unReadMsgCountMutableLiveData.postValue(it.count)
                } ?: kotlin.run {
                    unReadMsgCountMutableLiveData.postValue(null)
                    ViseLog.i("Query unread msg count Fail, data is null")
                }
            } else {
                unReadMsgCountMutableLiveData.postValue(null)
                ViseLog.i(body.msg.toString())
            }
        }
    }

    /**
     * Unlike the count queries, a null data or a failure code posts nothing, so the last device
     * info stays visible.
     */
    fun queryDeviceInfo(deviceId: String) {
        launchNet {
            val request = linkedMapOf<String, String>()
            request["deviceId"] = deviceId
            val body = repository.queryDeviceInfo(request)
            if (body.code == "0") {
                body.data?.let {
                    // This sets value directly instead of posting it, so it relies on launchNet
                    // running its block on the main thread.
                    deviceInfoLiveData.value = it
                }
            } else {
                ViseLog.i(body.msg.toString())
            }
        }
    }

    //Query whether the visual Doorbell is bound to the lock
    fun queryDoorBellBindLock() {
        // This uses launchNet2 rather than launchNet, and the flow continues only when the server
        // returns a non-empty lockPid for this doorbell.
        launchNet2 {
            if (mDeviceModel == null) {
                return@launchNet2
            }
            val body = repository.queryDoorBellBindLock(mDeviceModel.pid)
            if (body.success) {
                body.data?.let {
                    if (!it.lockPid.isNullOrEmpty()) {
                        // queryLockStatus suspends through two attempts of up to 3 s each, so the
                        // lock status can appear up to about 6 s later.
                        val lockStatus = queryLockStatus(it.lockPid!!)
                        lockStatusLiveData.value = lockStatus
                    } else {
                        ViseLog.i("DoorBell unbind Lock")
                    }
                }
            } else {
                ViseLog.i("Query Doorbell bind Lock Fail: " + body.msg)
            }
        }
    }

    fun remoteUnLock(lockPid: String) {
        launchNet {
            // The status read here is the value that tryRemoteUnlock later receives as intentLock.
            val lockStatusBean = queryLockStatus(lockPid)
            val status = lockStatusBean.lockStatus
            // For an unknown status, observers first get the bean with 2, and then the same object
            // is changed to 1 and used as the intent. For example, an unknown lock is treated as
            // intent 1, which on success is reported as status 0.
            if (status == 2) {//Lock status unknown
                lockStatusLiveData.value = lockStatusBean
                lockStatusBean.lockStatus = 1
            }
            // The !! throws if the doorbell model has no pid, before any unlock request is made.
            getRemoteUnLockRandom(lockPid, mDeviceModel.pid!!, lockStatusBean.lockStatus)
        }
    }

    /**
     * Every failure in this step posts code "-99" to lockResultLiveData, so the UI can tell key
     * and random-number problems apart from lock-side failures.
     */
    private fun getRemoteUnLockRandom(lockPid: String, doorbellPid: String, intentLock: Int) {
        launchNet {
            val body = repository.getRemoteUnLockRandom(lockPid)
            if (body.success) {
                body.data?.let {
                    if (!it.rnd.isNullOrEmpty()) {
                        ViseLog.i("Get Lock offlineKey")
                        // Looks first for key info cached under the doorbell's Bluetooth address,
                        // falling back to the server when it is absent or yields an empty key.
                        val slGenKeyInfo: SLGenKeyModel? = Session.getSLGenKeyInfo(mDeviceModel?.btAddress)
                        if (slGenKeyInfo == null) { //Get Offline Key Server
                            ViseLog.i("Get offlineKey from Local fail, try to get from server")
                            getOfflineKey(it.rnd!!, lockPid, doorbellPid, intentLock)
                            return@launchNet
                        }
                        // The stored offlineKey is Base64 text; Session.getOfflineKey turns the
                        // decoded bytes into the hex string that tryRemoteUnlock hex-decodes.
                        val fromBASE64: ByteArray? = NormalUtil.getFromBASE64(slGenKeyInfo.offlineKey)
                        val offLineKey: String = Session.getOfflineKey(fromBASE64)
                        if (offLineKey.isNullOrEmpty()) {
                            ViseLog.i("Get offlineKey from Local fail, try to get from server")
                            getOfflineKey(it.rnd!!, lockPid, doorbellPid, intentLock)
                            return@launchNet
                        }
                        tryRemoteUnlock(it.rnd!!, offLineKey, lockPid, doorbellPid, intentLock)
                        ViseLog.i("Get offlineKey from Local success, try to remote unlock")
                        return@launchNet
                    } else {
                        ViseLog.i("Get Remote Unlock Random Number fail")
                        val remoteUnLockResultBean = RemoteUnLockResultBean()
                        remoteUnLockResultBean.code = "-99"
                        lockResultLiveData.value = remoteUnLockResultBean
                    }
                }
                // Reached only when data is null or rnd was empty, because each path with a random
                // number returns from the block before this.
                val remoteUnLockResultBean = RemoteUnLockResultBean()
                remoteUnLockResultBean.code = "-99"
                lockResultLiveData.value = remoteUnLockResultBean
            } else {
                val remoteUnLockResultBean = RemoteUnLockResultBean()
                remoteUnLockResultBean.code = "-99"
                lockResultLiveData.value = remoteUnLockResultBean
                ViseLog.i("Get Remote Unlock Random Number fail: " + body.msg)
            }
        }
    }

    /**
     * Same role as the cached-key path: it decodes the server's Base64 offlineKey through
     * Session.getOfflineKey before unlocking. If the reply has no data, nothing is posted.
     */
    private fun getOfflineKey(randomNum: String, lockPid: String, doorbellPid: String, intentLock: Int) {
        launchNet {
            val body = repository.getGetOfflineKey(lockPid)
            if (body.success) {
                body.data?.let {
                    val decodedOfflineKey = NormalUtil.getFromBASE64(it.offlineKey)
                    tryRemoteUnlock(randomNum, Session.getOfflineKey(decodedOfflineKey), lockPid, doorbellPid, intentLock)
                    ViseLog.i("Get offlineKey from server Success, try to remote unlock")
                }
            } else {
                val remoteUnLockResultBean = RemoteUnLockResultBean()
                remoteUnLockResultBean.code = "-99"
                lockResultLiveData.value = remoteUnLockResultBean
                ViseLog.i("Get offlineKey from server fail code: " + body.code + ", msg:" + body.msg)
            }
        }
    }

    //Get online random number, offlineKey, plaintext generation, get online random number corresponding lock lock, unlock password
    private fun tryRemoteUnlock(randomNum: String, offlineKey: String, lockPid: String, doorbellPid: String, intentLock: Int) {
        launchNet {
            // The app-level key string from EncryptUtil is passed as raw bytes, together with the
            // hex-decoded random number and offline key, to AES-CBC. The resulting hex string is
            // what the server receives.
            val lockKeyBytes: String = EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext)
            val encryptWithIvHexStr = AesCbcUtil.encryptWithIvHexStr(HexUtil.decodeHex(randomNum), HexUtil.decodeHex(offlineKey), lockKeyBytes.toByteArray(), false)
            // intentLock travels as its decimal string, and a msgId in the reply is the handle
            // used for polling the result.
            val body = repository.remoteUnLock(lockPid, doorbellPid, encryptWithIvHexStr, intentLock.toString())
            if (body.success) {
                body.data?.let {
                    it.msgId?.let { msgId ->
                        ViseLog.i("request server try to remote unlock success, try to query unlock status")
                        // Query unlock result every 2 seconds, up to 15 times
                        //Ticker timer, every 2 s execution one
                        val mTicker = ticker(delayMillis = 2000, initialDelayMillis = 0)
                        // Stays true unless a poll sees status 1 or 0, and it decides whether
                        // "-1001" is posted after the loop.
                        var isQueryTimeOut: Boolean = true
                        for (i in 1..15) {
                            mTicker.receive()
                            // Each poll is capped at 2 s. A slower reply yields null and counts as
                            // a round with no answer, without failing the loop.
                            withTimeoutOrNull(2000) {
                                val bodyResult = repository.queryRemoteUnLockResult(lockPid, msgId)
                                if (bodyResult.success) {
                                    bodyResult.data?.let { result ->
                                        if (result.status?.toInt() != null) {//Query remote unlock result Lock Status 0: Remote Unlock Failure 1: Remote Unlock Success
                                            when (result.status) {
                                                1 -> {
                                                    val lockStatusBean = LockStatusBean()
                                                    lockStatusBean.lockPid = lockPid
                                                    // The reported state is the opposite of intentLock:
                                                    // intent 1 gives status 0, and any other intent
                                                    // gives 1.
                                                    lockStatusBean.lockStatus = if (intentLock == 1) {
                                                        0
                                                    } else {
                                                        1
                                                    }
                                                    lockStatusLiveData.value = lockStatusBean
                                                    val remoteUnLockResultBean = RemoteUnLockResultBean()
                                                    remoteUnLockResultBean.code = "0"
                                                    lockResultLiveData.value = remoteUnLockResultBean
                                                    mTicker.cancel()
                                                    ViseLog.i("Remote unlock Success")
                                                    isQueryTimeOut = false
                                                }
                                                0 -> {
                                                    val remoteUnLockResultBean = RemoteUnLockResultBean()
                                                    // "-1002" marks a lock that answered with failure,
                                                    // carrying the server's message when there is one,
                                                    // as distinct from "-1001" for no final answer.
                                                    remoteUnLockResultBean.code = "-1002"
                                                    result.msg?.let {
                                                        remoteUnLockResultBean.msg = it
                                                    }
                                                    lockResultLiveData.value = remoteUnLockResultBean
                                                    mTicker.cancel()
                                                    ViseLog.i("Remote unlock fail")
                                                    isQueryTimeOut = false
                                                }
                                                else -> ViseLog.i(bodyResult.msg)
                                            }
                                        }
                                    }
                                } else {
                                    ViseLog.i("query remote unLock result fail code: " + bodyResult.code + ", msg: " + bodyResult.msg)
                                }
                                isQueryTimeOut
                            }
                        }
                        if (isQueryTimeOut) {//query timeout
                            val remoteUnLockResultBean = RemoteUnLockResultBean()
                            remoteUnLockResultBean.code = "-1001"
                            lockResultLiveData.value = remoteUnLockResultBean
                        }
                        // The ticker is cancelled here as well, so its producer coroutine does not
                        // outlive the polling.
                        mTicker.cancel()
                        ViseLog.i("request server try to remote unlock fail")
                    } ?: kotlin.run {
                        ViseLog.i("request server try to remote unlock fail")
                    }
                } ?: kotlin.run {
                    ViseLog.i("request server try to remote unlock fail")
                }
            } else {
                val remoteUnLockResultBean = RemoteUnLockResultBean()
                // On a rejected unlock request, the server's own code and message are passed
                // through instead of a fixed local code.
                remoteUnLockResultBean.code = body.code.toString()
                remoteUnLockResultBean.msg = body.msg
                lockResultLiveData.value = remoteUnLockResultBean
                ViseLog.i("request server try to remote unlock fail")
            }
        }
    }

    //Query lock state twice, each query with a 3 s timeout
    private suspend fun queryLockStatus(lockPid: String): LockStatusBean = withContext(Dispatchers.Main) {
        val lockStatusBean = LockStatusBean()
        lockStatusBean.lockPid = lockPid
        lockStatusBean.lockStatus = 2
        //query timeout or not found
        for (count in 1..2) {
            // A request that takes longer than 3 s becomes null, which is neither logged nor
            // applied, and the next attempt still runs.
            val body = withTimeoutOrNull(3000) {
                repository.queryLockStatus(lockPid)
            }
            if (body != null && body.success) {
                body.data?.let {
                    it.lockStatus?.let {
                        lockStatusBean.lockStatus = it
                    }
                }
            } else {
                if (body != null && !body.success) {
                    ViseLog.i("Query Lock Status Fail status :" + body.msg)
                }
            }
        }
        // This line is logged on every call, including when a status was found.
        ViseLog.i("Query Lock Status Fail status")
        return@withContext lockStatusBean
    }
}
