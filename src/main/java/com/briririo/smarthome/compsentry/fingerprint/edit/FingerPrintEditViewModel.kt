/*
 * Sends fingerprint batch-delete and rename requests through the repository inside launchNet, then
 * posts each reply to its own LiveData for the screen to observe. Every request is a string map
 * that carries the stored token plus the call's own fields.
 */
package com.briririo.smarthome.compsentry.fingerprint.edit

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog

class FingerPrintEditViewModel(
    private val repository: FingerPrintRepository
) : BaseViewModel() {

    var updateFbNameMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var batchDelFbMD: MutableLiveData<BaseResult<String>> = MutableLiveData()

    /**
     * pIds goes out as one string, unchanged; any splitting of the ids into separate values is
     * left to the repository or server.
     */
    fun batchDelFb(pIds: String) {
        val map = HashMap<String, String>()
        // A null token does not stop the request; the token key is still sent.
        map["token"] = MKDataUtil.getToken() ?: ""
        map["pIds"] = pIds

        launchNet {
            val result = repository.batchDelFb(map)
            ViseLog.i("请求批量删除指纹接口返回")
            // postValue can be called from any thread, so it works wherever launchNet runs this
            // block.
            batchDelFbMD.postValue(result)
        }
    }

    fun updateFbName(pid: String, nickName: String, fbType: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["pid"] = pid
        map["nickName"] = nickName
        map["fbType"] = fbType
        launchNet {
            val resp = repository.updateFbName(map)
            ViseLog.i("请求指纹模块重启接口返回")
            updateFbNameMD.postValue(resp)
        }
    }
}
