/*
 * Sends a remote lock or unlock request for a lock paired with a doorbell, then watches for the
 * outcome. The challenge sent is randomNum encrypted with offlineKey by AES-CBC, using an IV
 * fetched from EncryptUtil. If the server accepts the request and returns a msgId, the query
 * endpoint is polled on a 2-second ticker until it reports status 1 or 0. Results go to
 * lockStatusLiveData and lockResultLiveData with code "0", "-1002" or "-1001", or with the
 * server's own code when the first request is rejected.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.basic.encrypt.AesCbcUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.compliveview.data.LockStatusBean
import com.briririo.smarthome.compliveview.data.RemoteUnLockResultBean
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.RemoteUnlockResp
import com.briririo.smarthome.data.success
import com.briririo.utils.HexUtil
import com.vlog.ViseLog
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun DoorBellLiveViewViewModel.tryRemoteUnlockFlow(
    randomNum:String,
    offlineKey:String,
    intentLock: Int,
    lockPid:String,
    doorbellPid:String){
    // Only a poll that sees status 1 or 0 clears this; the check after the loop reads it to decide
    // whether to post the "-1001" result.
    var isQueryTimeOut = true
    val offlineKeyIV = EncryptUtil.getInstance().getAegisLockKeyIV(BaseApplication.mAppContext)
    // randomNum and offlineKey are decoded from hex, but the IV is passed as the raw bytes of its
    // string, not hex-decoded.
    val remoteUnlockEncrypt = AesCbcUtil.encryptWithIvHexStr(
        HexUtil.decodeHex(randomNum),
        HexUtil.decodeHex(offlineKey),
        offlineKeyIV.toByteArray(),
        false
    )
    var lockAction = intentLock.toString()
    val reqRemoteUnLockResultH5: BaseTResp<RemoteUnlockResp> = repository
        .remoteUnLock(lockPid,doorbellPid, remoteUnlockEncrypt,lockAction)
    if (reqRemoteUnLockResultH5.success) {
        if (reqRemoteUnLockResultH5.data.msgId != null) {
            val msgId = reqRemoteUnLockResultH5.data.msgId
            val maxCount = 15
            var count = 0
            ViseLog.i("request server try to remote unlock success, try to query unlock status")
            // With no initial delay, the first query runs at once and later ones run 2 s apart, so
            // 15 attempts span about 28 s.
            val tick = ticker(delayMillis = 2000, initialDelayMillis = 0)
            while (count < maxCount) {
                tick.receive()
                // Each query is limited to 2 s, so a slow reply is dropped and still counts as one
                // of the 15 attempts.
                withTimeoutOrNull(2000L) {
                    val result = repository.queryRemoteUnLockResult(lockPid, msgId!!)
                    if (result.success) {
                        val data = result.data
                        if (data.status != null) {
                            val status = data.status!!.toInt()
                            when (data.status) {
                                1 -> {
                                    // For example, intentLock 1 publishes lockStatus 0, and any
                                    // other value publishes 1.
                                    lockStatusLiveData.value = LockStatusBean().apply {
                                        this.lockPid = lockPid
                                        // the reported state is the opposite of the requested action
                                        lockStatus = if (lockAction.toInt() == 1) 0 else 1
                                    }
                                    lockResultLiveData.value = RemoteUnLockResultBean().apply { code = "0" }
                                    tick.cancel()
                                    ViseLog.i("Remote unlock Success")
                                    isQueryTimeOut = false
                                }

                                // Status 0 is a definite failure; the server's msg is attached
                                // when present.
                                0 -> {
                                    lockResultLiveData.value = RemoteUnLockResultBean().apply {
                                        code = "-1002"
                                        data.msg?.let { msg = it }
                                    }
                                    tick.cancel()
                                    ViseLog.i("Remote unlock fail")
                                    isQueryTimeOut = false
                                }

                                else -> ViseLog.i(result.msg)
                            }
                        }
                    } else {
                        ViseLog.i("query remote unLock result fail code: ${result.code}, msg: ${result.msg}")
                    }
                    isQueryTimeOut
                }
                count++
            }

            // This is reached when none of the polls produced status 1 or 0.
            if (isQueryTimeOut) {
                lockResultLiveData.value = RemoteUnLockResultBean().apply { code = "-1001" }
            }

            tick.cancel()
            ViseLog.i("request server try to remote unlock fail")
        } else {
            ViseLog.i("request server try to remote unlock fail")
        }
    } else {
        // A rejected first request forwards the server's code and msg as they stand, and no
        // polling happens.
        lockResultLiveData.value = RemoteUnLockResultBean().apply {
            code = reqRemoteUnLockResultH5.code.toString()
            msg = reqRemoteUnLockResultH5.msg
        }
        ViseLog.i("request server try to remote unlock fail")
    }
}
