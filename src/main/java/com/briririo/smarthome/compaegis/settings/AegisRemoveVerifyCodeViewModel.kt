/*
 * Sends three token-authenticated requests through AegisRepository (request a verify code, check a
 * code, remove an item by pid) and publishes each response to its own LiveData for observers.
 */
package com.briririo.smarthome.compaegis.settings

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog

class AegisRemoveVerifyCodeViewModel(private val repository: AegisRepository) : BleViewModel(){

    /**
     * Each LiveData receives only the response of its matching method, so observers can tell the
     * three results apart.
     */
    var doGetVerifyCodeReqMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var doCheckVerifyCodeReqDataMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var removeAegisRespMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()

    fun doGetVerifyCodeReq() {
        val map = HashMap<String, String>()
        // When no token is stored, the key is still sent, with an empty string.
        map["token"] = MKDataUtil.getToken() ?: ""
        launchNet {
            val result = repository.doGetVerifyCodeReq(map)
            ViseLog.i("请求发送验证码接口数据返回")
            // postValue hands the result to observers on the main thread, whichever thread runs
            // the launchNet block.
            doGetVerifyCodeReqMD.postValue(result)
        }
    }

    fun doCheckVerifyCodeReq(code: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["code"] = code

        launchNet {
            val result = repository.doCheckVerifyCodeReq(map)
            ViseLog.i("请求检验验证码接口数据返回")
            doCheckVerifyCodeReqDataMD.postValue(result)
        }
    }

    /**
     * Nothing here requires a successful doCheckVerifyCodeReq first; enforcing that order is up to
     * the caller.
     */
    fun removeAegisReq(pid: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["pid"] = pid
        launchNet {
            val result = repository.removeAegis(map)
            removeAegisRespMD.postValue(result)
        }
    }

}
