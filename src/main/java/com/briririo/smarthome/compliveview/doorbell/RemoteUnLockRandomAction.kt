/*
 * Fetches a remote unlock random number for the lock and decides how the unlock continues. With a
 * non-empty number, an offline key stored for the device's Bluetooth address leads straight to
 * tryRemoteUnlock. A missing or empty key instead hands the number to getOfflineKey so the key is
 * fetched from the server. A failed request or an empty number sets result code "-99" on the lock
 * result LiveData instead.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.smarthome.Session
import com.briririo.smarthome.compliveview.data.RemoteUnLockResultBean
import com.briririo.smarthome.data.RemoteRandomModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

/**
 * 获取远程开锁随机数并触发开锁流程。
 */
internal class RemoteUnLockRandomAction(
    private val viewModel: DoorBellLiveViewViewModel,
    private val lockPid: String,
    private val doorbellPid: String,
    private val intentLock: Int
) {

    suspend fun execute() {
        val resultModel = viewModel.repository.getRemoteUnLockRandom(lockPid)
        if (resultModel.success) {
            // On success the response data is cast directly, so any other payload type throws
            // here.
            val randomModel = resultModel.data as RemoteRandomModel
            val rnd = randomModel.rnd
            if (!rnd.isNullOrEmpty()) {
                ViseLog.i("Get Lock offlineKey")
                // A null device model passes a null address to this lookup, and a null result also
                // leads to the server fetch below.
                val slGenKeyInfo = Session.getSLGenKeyInfo(viewModel.mDeviceModel?.btAddress)
                if (slGenKeyInfo != null) {
                    // The stored key is Base64-decoded before Session derives the key from it; an
                    // empty result is handled like having no stored key.
                    val offlineKey = Session.getOfflineKey(NormalUtil.getFromBASE64(slGenKeyInfo.offlineKey))
                    if (offlineKey.isNullOrEmpty()) {
                        ViseLog.i("Get offlineKey from Local fail, try to get from server")
                        viewModel.getOfflineKey(rnd, lockPid, doorbellPid, intentLock)
                        return
                    } else {
                        viewModel.tryRemoteUnlock(rnd, offlineKey, lockPid, doorbellPid, intentLock)
                        ViseLog.i("Get offlineKey from Local success, try to remote unlock")
                        return
                    }
                } else {
                    ViseLog.i("Get offlineKey from Local fail, try to get from server")
                    viewModel.getOfflineKey(rnd, lockPid, doorbellPid, intentLock)
                    return
                }
            } else {
                ViseLog.i("Get Remote Unlock Random Number fail")
                viewModel.lockResultLiveData.value = RemoteUnLockResultBean().apply { code = "-99" }
            }
            // Reached only after the empty random number path above.
            viewModel.lockResultLiveData.value = RemoteUnLockResultBean().apply { code = "-99" }
        } else {
            viewModel.lockResultLiveData.value = RemoteUnLockResultBean().apply { code = "-99" }
            ViseLog.i("Get Remote Unlock Random Number fail: " + resultModel.msg)
        }
    }
}
