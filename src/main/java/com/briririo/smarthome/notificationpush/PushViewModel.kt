/*
 * Uploads the stored push token to the server, together with device details and a signature, and
 * retries until one call succeeds. checkUploadPushToken reads and sets the shared PushSession
 * flags, so once any instance records success, later calls skip the upload. Only one upload job
 * runs per ViewModel. It is kept in updatePushToken, and both the loop itself and onCleared cancel
 * it.
 */
package com.briririo.smarthome.notificationpush

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.common.SignUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.manager.UploadFileNetworkSource
import com.vlog.ViseLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PushViewModel : BaseViewModel() {

    var updateFinishActivityMD = MutableLiveData<Boolean>()

    /**
     * Holds the latest upload job. A call made while this job is still active returns without
     * starting another.
     */
    var updatePushToken: Job? = null

    /**
     * 判断推送token上传是否成功，如果成功则不上传，否则进行上传
     */
    fun checkUploadPushToken(imei: String) {
        // All three conditions must hold. Otherwise the method only logs and returns.
        if (!PushSession.isUpdateSuccess
            && !TextUtils.isEmpty(PushSession.pushTokenType)
            && !TextUtils.isEmpty(PushSession.pushTokenValue)
        ) {
            if (updatePushToken != null && updatePushToken?.isCompleted == false) {
                ViseLog.i("请求还在执行中")
                return
            }
            updatePushToken = launch {
                // The loop makes at most 10 attempts, 3000 ms apart, so a failing upload gives up
                // after about 30 s of waiting.
                for (size in 0 until 10 step 1) {
                    if (PushSession.isUpdateSuccess) {
                        // Cancelling takes effect only at a suspension point, and this branch has
                        // none. The remaining iterations therefore run through and the loop ends.
                        updatePushToken?.cancel()
                    } else {
                        val params = HashMap<String, String>()
                        params["imei"] = imei
                        params["deviceToken"] = PushSession.pushTokenValue
                        params["deviceType"] = "2"
                        params["region"] = PushSession.pushTokenType
                        val phoneModel = "${Build.BRAND} ${Build.MODEL}"
                        params["deviceModelType"] = phoneModel
                        // A missing stored channel id is sent as an empty string.
                        val channelId = MKDataUtil.getNotificationChannelId() ?: ""
                        params["channelId"] = channelId
                        // The signature is computed over the finished map, so a parameter added
                        // after this line would not be covered by it.
                        val sign = SignUtil.getSign(params, "UTF-8", "YOUR_SIGN_SECRET")

                        val uploadResult = try {
                            UploadFileRepository.getInstance(UploadFileNetworkSource.getInstance()).uploadPushInfo(params, sign)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            ViseLog.e("upload push data error: ${e.message}")
                            null
                        }
                        // Only code "0" counts as success. A null result from a caught exception
                        // goes to the failure branch.
                        if (uploadResult?.code == "0") {
                            PushSession.isUpdateSuccess = true
                            updatePushToken?.cancel()
                            ViseLog.i("upload push data tokenType: ${PushSession.pushTokenType}")
                        } else {
                            ViseLog.i("upload push data fail tokenType: ${PushSession.pushTokenType}")
                        }
                        // The delay also runs after a success. Its cancellation check is where the
                        // self-cancel above actually ends the loop, and the wrapper absorbs the
                        // resulting exception.
                        delay(3 * 1000)
                    }
                }
            }
        } else {
            ViseLog.e("token 上传更新失败，相关参数未准备好")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This stops any pending retries when the ViewModel goes away, and it leaves
        // PushSession.isUpdateSuccess unchanged.
        updatePushToken?.cancel()
    }

    // 在 viewModelScope 中执行，异常被忽略
    private fun launch(block: suspend () -> Unit): Job {
        // Every Exception, including the cancellation one, is swallowed, so an uncaught failure
        // ends the job silently and logs nothing.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
            }
        }
    }

}
