/*
 * Sends fingerprint add and rename requests through FingerPrintRepository and exposes each
 * response through its own LiveData. Each request method builds a string map that carries the
 * stored token and turns null arguments into empty strings. It then runs the repository call
 * inside launchNet and posts the result.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compkeypad.repository.FingerPrintRepository
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog

class KeypadFingerPrintViewModel(
    private val repository: FingerPrintRepository,
) : BaseViewModel() {
    /**
     * Filled with postValue, which accepts calls from any thread, so the launchNet block can
     * publish whatever thread it runs on; quick successive posts may reach observers only as the
     * last value.
     */
    var addFingerPrintMD = MutableLiveData<BaseTResp<String>>()
    var updateFbNameMD = MutableLiveData<BaseTResp<String>>()
    var checkLockBindStatusMD = MutableLiveData<BaseResult<List<AegisBindStatusModel>>>()

    //添加指纹
    fun addFingerPrint(
        mac: String?,
        nickName: String?,
        fbType: String?,
        fbId: String?,
        modelCode: String?,
    ) {
        val map = HashMap<String, String>()
        // A missing token is sent as an empty string, so the request always carries the token key.
        val token = MKDataUtil.getToken() ?: ""
        map["token"] = token
        map["mac"] = mac ?: ""
        map["nickName"] = nickName ?: ""
        map["fbType"] = fbType ?: ""
        map["fbId"] = fbId ?: ""
        map["modelCode"] = modelCode ?: ""

        launchNet {
            val result = repository.addFingerPrint(map)
            ViseLog.i("\u8bf7\u6c42\u6307\u7eb9\u6dfb\u52a0\u63a5\u53e3\u6570\u636e\u8fd4\u56de")
            addFingerPrintMD.postValue(result)
        }
    }

    //修改指纹名称
    fun updateFbName(pid: String?, nickName: String, fbType: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken() ?: ""
        map["token"] = token
        // Only pid may be null here; nickName and fbType go in unchanged.
        map["pid"] = pid ?: ""
        map["nickName"] = nickName
        map["fbType"] = fbType
        launchNet {
            val result = repository.updateFbName(map)
            ViseLog.i("\u8bf7\u6c42\u6307\u7eb9\u6a21\u5757\u91cd\u542f\u63a5\u53e3\u8fd4\u56de")
            updateFbNameMD.postValue(result)
        }
    }
}
