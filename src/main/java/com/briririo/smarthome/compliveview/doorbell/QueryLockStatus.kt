/*
 * Queries a lock's status through LockStatusQueryAction and makes at most two attempts. Each
 * attempt is limited to 3 seconds. It returns a LockStatusBean that holds the queried status on
 * the first success, or the default status if every attempt fails.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.smarthome.compliveview.data.LockStatusBean
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.success
import com.vlog.ViseLog
import kotlinx.coroutines.withTimeoutOrNull

suspend fun queryLockStatus(lockPid: String, model: DoorBellLiveViewViewModel): LockStatusBean {
    val lockStatusBean = LockStatusBean()
    lockStatusBean.lockPid = lockPid
    // This default of 2 is what callers receive when no attempt succeeds.
    lockStatusBean.lockStatus = 2
    var retryTime = 0
    do {
        // A timed-out attempt yields null and is retried just like a failed response.
        val localRes = withTimeoutOrNull(3000L) {
            LockStatusQueryAction(model, lockPid).execute()
        }
        if (localRes != null) {
            if (localRes.success) {
                val lockStatusModel = localRes.data as DeviceRemoteStausModel
                lockStatusBean.lockStatus = lockStatusModel.lockStatus
                ViseLog.i("Query Lock Status Success status: ${lockStatusModel.lockStatus}")
                return lockStatusBean
            } else {
                ViseLog.i("Query Lock Status Fail: ${localRes.msg}")
            }
        }
        retryTime++
    } while (retryTime < 2)
    ViseLog.i("Query Lock Status Fail")
    return lockStatusBean
}
