/*
 * Holds the latest push token in PushSession and uploads it to the server. initPushService must
 * run first, because it stores the context later read by savePushToken and uploadPushToken. An
 * upload happens only for a logged-in user and runs in a GlobalScope coroutine. It marks
 * PushSession.isUpdateSuccess true only when the response code is "0".
 */
package com.briririo.bosmapush

import android.app.Application
import android.content.Context
import android.os.Build
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.common.SignUtil
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileRepository
import com.briririo.smarthome.manager.UploadFileNetworkSource
import com.briririo.smarthome.notificationpush.PushSession
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.MyUtils
import com.vlog.ViseLog
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object PushServiceController {
    private var context: Context? = null
    var tokenType: String? = null
    var token: String? = null
    fun initPushService(context: Application, isLogOut: Boolean) {
        this.context = context
        PushManager.init(context, isLogOut)
        ViseLog.i("initialize google push service")
    }

    /**
     * 保存当前最新的token
     */
    fun savePushToken(tokenType: String, token: String) {
        PushSession.pushTokenType = tokenType
        PushSession.pushTokenValue = token
        // Reset before uploading, so a new token counts as not uploaded until the server accepts
        // it.
        PushSession.isUpdateSuccess = false
        ViseLog.i("register push data tokenType: " + PushSession.pushTokenType + ", token: " + PushSession.pushTokenValue)
        // Throws NullPointerException if initPushService has not yet stored a context.
        if (LoginUtils.isLogin(context!!)) {
            PushManager.turnOnPush()
            uploadPushToken()
        } else {
            PushManager.turnOffPush()
        }
    }

    /**
     * 向云端上传push的deviceToken
     */
    private fun uploadPushToken() {
        // The whole map is signed, so every field must be set before getSign runs; channelId falls
        // back to an empty string when none is stored.
        val requestData = HashMap<String, String>()
        requestData["imei"] = MyUtils.getMyIMEI(context!!)
        requestData["deviceToken"] = PushSession.pushTokenValue
        requestData["deviceType"] = "2"
        requestData["region"] = PushSession.pushTokenType
        requestData["deviceModelType"] = Build.BRAND + " " + Build.MODEL
        val pushChannelId = MKDataUtil.getNotificationChannelId()
        requestData["channelId"] = pushChannelId ?: ""
        val requestDataSign = SignUtil.getSign(requestData, "UTF-8", "YOUR_SIGN_KEY")
        val repository = UploadFileRepository.getInstance(UploadFileNetworkSource.getInstance())
        // Uses the launch below rather than a caller's scope, so the upload outlives the caller
        // and its failures are only logged.
        launch {
            val response = repository.uploadPushInfo(requestData,requestDataSign)
            if(response.code == "0") {
                PushSession.isUpdateSuccess = true
                ViseLog.i("upload push data tokenType: " + PushSession.pushTokenType + ", token: " + PushSession.pushTokenValue)
            } else {
                ViseLog.i("upload push data fail tokenType: " + PushSession.pushTokenType + ", token: " + PushSession.pushTokenValue)
            }
        }
    }

    /**
     * Catches every Throwable from the block, cancellation included, and logs it instead of
     * letting it reach GlobalScope.
     */
    fun launch(block: suspend () -> Unit) : Job =
        GlobalScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e)
            }
        }
}
