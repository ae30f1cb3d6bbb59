package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.devicesetting.R
import com.briririo.cipher.MD5
import com.vlog.ViseLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ================================================
 *  description ：外门铃安全指南-用户密码验证
 * ================================================
 */
class OuterDoorBellSafetyGuidelineViewModel(private val repository: OuterDoorBellSafetyGuidelineRepository) :
    BaseViewModel() {

    val verifyUserPwdMD = MutableLiveData<BaseResult<String>>()

    fun verifyUserPwd(md5Pwd: String) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        map["md5Pwd"] = MD5.getMD5(md5Pwd)
        launch(verifyUserPwdMD) {
            val data = repository.verifyUserPwd(map)
            ViseLog.i("用户密码验证接口返回")
            verifyUserPwdMD.postValue(data)
        }
    }

    // Runs the block in viewModelScope; a failure is logged and gives resultMD a failure result
    // with the network error text, so the screen closes its loading and tells the user
    private fun launch(resultMD: MutableLiveData<BaseResult<String>>, block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            ViseLog.e(e.toString())
            resultMD.postValue(BaseResult("-1", BaseApplication.mAppContext.getString(R.string.key_common_error_network), ""))
        }
    }
}
