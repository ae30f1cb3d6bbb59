/*
 * Sends the password check, verification code and device removal requests and publishes each
 * response through its own LiveData for the screen to observe. Each method builds a fresh
 * parameter map with the session token, runs the repository call inside launchNet and posts the
 * result, so the methods share no state beyond the LiveData.
 */
package com.briririo.smarthome.compaegis.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.VerifyPasswordResult
import com.briririo.cipher.MD5
import com.vlog.ViseLog
import kotlinx.coroutines.launch

class AegisRemoveInputPasswordViewModel(
    private val repository: AegisRepository
) : BleViewModel() {

    //请求用户密码验证接口
    var doPasswordCheckReqMD = MutableLiveData<BaseTResp<VerifyPasswordResult>>()

    //发送验证码接口
    var doGetVerifyCodeReqMD = MutableLiveData<BaseTResp<String>>()

    //删除设备接口
    var removeAegisRespMD = MutableLiveData<BaseTResp<String>>()

    fun doPasswordCheckReq(password: String) {
        val parameterMap = HashMap<String, String>()
        // A missing token falls back to an empty string, so the request is still sent rather than
        // skipped.
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        // Only the digest from MD5.getMD5 goes into the map, never the password as typed.
        parameterMap["md5Pwd"] = MD5.getMD5(password)

        launchNet {
            val resp = repository.doPasswordCheckReq(parameterMap)
            ViseLog.i("请求用户密码验证接口数据返回")
            // postValue may be called off the main thread; if several responses are posted before
            // it runs, observers see only the latest.
            doPasswordCheckReqMD.postValue(resp)
        }
    }

    fun doGetVerifyCodeReq() {
        val parameterMap = HashMap<String, String>()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""

        launchNet {
            val resp = repository.doGetVerifyCodeReq(parameterMap)
            ViseLog.i("请求发送验证码接口数据返回")
            doGetVerifyCodeReqMD.postValue(resp)
        }
    }

    fun removeAegisReq(pid: String) {
        val parameterMap = HashMap<String, String>()
        parameterMap["token"] = MKDataUtil.getToken() ?: ""
        parameterMap["pid"] = pid

        launchNet {
            val resp = repository.removeAegis(parameterMap)
            removeAegisRespMD.postValue(resp)
        }
    }

    /**
     * Runs block in viewModelScope and logs any Throwable instead of letting it propagate, leaving
     * the LiveData unchanged on failure.
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e("$e")
        }
    }

}
