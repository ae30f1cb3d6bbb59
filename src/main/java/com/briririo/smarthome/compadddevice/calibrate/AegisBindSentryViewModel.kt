/*
 * Builds request maps from the stored token and the caller's identifiers, sends them through the
 * repository on the view model's coroutine scope, and posts each response to its own LiveData for
 * observers. The bind-status check feeds checkSentryBindStatusMD and the bind call feeds
 * aegisBindSentryMD. Both run through the private launch wrapper, so a failed request is only
 * logged and nothing is posted for it.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.repository.FingerPrintRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AegisBindSentryViewModel(private val repository: FingerPrintRepository) : BaseViewModel() {
    var aegisBindSentryMD = MutableLiveData<BaseTResp<String>>()
    var checkSentryBindStatusMD = MutableLiveData<BaseTResp<DoorbellBindStatusModel>?>()

    /**
     * 检查门铃的绑定状态
     */
    fun checkDoorBellBindStatus(dbPid : String) {
        val parameterMap = HashMap<String, String>()
        // A missing token is sent as an empty string rather than dropping the key.
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["dbPid"] = dbPid
        launch {
            val resp = repository.checkDoorBellBindStatus(parameterMap)
            ViseLog.i("请求检查门铃的绑定状态返回")
            // The response is posted as returned, including null, so observers must handle a null
            // body.
            checkSentryBindStatusMD.postValue(resp)
        }
    }

    /**
     * 绑定门铃接口
     */
    fun aegisBindSentry(fbMac : String, lockMac : String, dbPid : String, lockPid : String, type:String) {
        val parameterMap = HashMap<String, String>()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["fbMac"] = fbMac
        parameterMap["lockMac"] = lockMac
        parameterMap["dbPid"] = dbPid
        parameterMap["lockPid"] = lockPid
        parameterMap["type"] = type

        launch {
            // The doorbell binding goes through the repository's bindFingerPrint call with all
            // five fields.
            val resp = repository.bindFingerPrint(parameterMap)
            ViseLog.i("请求绑定锁接口返回")
            aegisBindSentryMD.postValue(resp)

        }
    }

    // Runs the request in the view model scope and logs any failure instead of crashing
    private fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e.toString())
        }
    }
}
