/*
 * Polls the server for the result of a remote lock or unlock on each tick of the shared timer
 * while the tick number is below 10, and reports a timeout from tick 10 on. Each poll replaces the
 * previous coroutine held in remoteResultScope. A failed request, status 1, status 0 and the
 * timeout each cancel mQueryUnLockResultTimer. They post their outcome to the view model's
 * LiveData and log through LogAegisHomeHelper with the shared paramsMap.
 */
package com.briririo.smarthome.compaegis.home

import com.briririo.logsystem.helper.LogAegisHomeHelper
import com.briririo.smarthome.data.UnLockResultModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

/**
 * 描述：定时查询远程开关锁结果
 */
internal class RemoteUnlockCallback(
    val model: AegisHomeViewModel,
    val paramsMap: MutableMap<String, String>,
    val remoteParams: MutableMap<String, String>
) : RxTimerUtil.IRxNext {

    override fun doNext(number: Long) {

        if (number < 10) {
            // Cancelling the earlier query first stops an older, still-running request before the
            // new one starts.
            model.remoteResultScope?.cancel()
            model.remoteResultScope = model.launch {
                val resultModel = model.aegisRepository.doGetRemoteUnLockResult(remoteParams)
                if (resultModel.success.not()) {
                    model.updateAegisLockUnlockFailureMD.postValue(resultModel.msg)
                    ViseLog.i("Query Remote UnLock Result fail")
                    paramsMap["msg"] = "远程开/关锁失败， Query Remote UnLock Result fail"
                    LogAegisHomeHelper.getInstance().subAegisHomeStartUnlockFailed(
                        model.mLockStatus,
                        model.mDeviceModel?.deviceId ?: "",
                        paramsMap
                    )
                    model.mQueryUnLockResultTimer?.cancel()
                    return@launch
                }
                //记录远程开/关锁成功
                paramsMap["msg"] = "远程开/关锁成功"
                // Success is logged as soon as the request succeeds, before the returned status is
                // read.
                LogAegisHomeHelper.getInstance().subAegisHomeStartUnlockSuccess(
                    model.mLockStatus,
                    model.mDeviceModel?.deviceId ?: "",
                    paramsMap
                )

                // Any status other than 1 or 0 leaves the timer running, so the next tick queries
                // again.
                when ((resultModel.data as UnLockResultModel).status) {
                    1 -> {
                        model.mQueryUnLockResultTimer?.cancel()
                        if (model.currentLockCache == model.mLockStatus) {
                            model.updateLockStatu()
                        }
                        ViseLog.i("Test: doRemoteUnlockTask ： ${model.mLockStatus}")
                        model.updateAegisStatusInfoMD.postValue(true)

                    }
                    0 -> {
                        model.mQueryUnLockResultTimer?.cancel()
                        model.updateAegisLockUnlockFailureMD.postValue((resultModel.data as UnLockResultModel).msg)
                    }
                }
            }
        } else {
            // Both the timeout flag and an empty failure message are posted, so observers of
            // either LiveData see the end of the attempt.
            model.updateAegisUnLockTimeoutMD.postValue(true)
            model.updateAegisLockUnlockFailureMD.postValue("")
            ViseLog.i("远程开锁查询结果超时")
            paramsMap["msg"] = "远程开/关锁超时"
            LogAegisHomeHelper.getInstance().subAegisHomeStartUnlockFailed(
                model.mLockStatus,
                model.mDeviceModel?.deviceId ?: "",
                paramsMap
            )
            model.mQueryUnLockResultTimer?.cancel()
        }

    }
}
