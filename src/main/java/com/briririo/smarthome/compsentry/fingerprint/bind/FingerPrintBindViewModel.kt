/*
 * Sends fingerprint bind, unbind and bind-status requests through the repository and publishes
 * each response on its own LiveData. Each public method builds a fresh string parameter map that
 * starts with the stored token, runs the repository call inside launchNet, and then posts the
 * response. The three LiveData fields are independent, so a result on one never updates another.
 * Overlapping calls to the same method post to the same field, and observers see whichever
 * response is posted last.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.FingerPrintRepository
import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog

class FingerPrintBindViewModel(private val repository: FingerPrintRepository) : BaseViewModel() {
    var bindFingerPrintMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    var unbindFbDeviceMD: MutableLiveData<BaseTResp<String>> = MutableLiveData()
    /**
     * The type parameter is nullable, so a null response can be posted to observers here.
     */
    var checkLockBindStatusMD: MutableLiveData<BaseTResp<List<AegisBindStatusModel>>?> =
        MutableLiveData()

    fun bindFingerPrint(fbMac :String, lockMac :String, dbPid :String, lockPid :String, type :String){
        // A new map is made for each call, so repeated or overlapping calls never share
        // parameters.
        val parameterMap = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        // A null token is replaced with an empty string, so every map value stays a non-null
        // String.
        parameterMap["token"] = token ?:""
        parameterMap["fbMac"] = fbMac
        parameterMap["lockMac"] = lockMac
        parameterMap["dbPid"] = dbPid
        parameterMap["lockPid"] = lockPid
        parameterMap["type"] = type
        launchNet {
            val resp = repository.bindFingerPrint(parameterMap)
            ViseLog.i("请求绑定锁接口返回")
            // postValue may be called from any thread. If several values are posted before the
            // main thread dispatches them, observers receive only the latest one.
            bindFingerPrintMD.postValue(resp)
        }
    }

    /**
     * Sends the same six keys as bindFingerPrint. Only the repository call and the LiveData that
     * receives the result differ.
     */
    fun unbindFbDevice(fbMac :String, lockMac :String, dbPid :String, lockPid :String, type :String){
        val parameterMap = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        parameterMap["token"] = token ?:""
        parameterMap["fbMac"] = fbMac
        parameterMap["lockMac"] = lockMac
        parameterMap["dbPid"] = dbPid
        parameterMap["lockPid"] = lockPid
        parameterMap["type"] = type
        launchNet {
            val resp = repository.unbindFbDevice(parameterMap)
            ViseLog.i("请求解绑指纹与锁的绑定关系接口返回")
            unbindFbDeviceMD.postValue(resp)
        }
    }

    fun checkLockBindStatus(lockPids: String){
        val parameterMap = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        parameterMap["token"] = token ?:""
        // The lock pids arrive as one string and are sent unchanged under "lockPids".
        parameterMap["lockPids"] = lockPids
        launchNet {
            val resp = repository.checkLockBindStatus(parameterMap)
            ViseLog.i("请求检查指纹的绑定状态接口返回")
            checkLockBindStatusMD.postValue(resp)
        }
    }

}
