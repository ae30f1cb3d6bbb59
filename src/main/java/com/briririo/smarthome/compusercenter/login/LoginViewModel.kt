/*
 * Builds request maps for the login flow, sends them through LoginRepository inside launchNet, and
 * publishes each reply on its own LiveData for the screen to observe. Requesting a code needs only
 * account and identity, while logging in also sends a hashed password, the language, a device
 * identifier, a fixed appId and the code the user typed.
 */
package com.briririo.smarthome.compusercenter.login

import androidx.lifecycle.MutableLiveData
import com.briririo.cipher.MD5
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.repository.LoginRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.utils.MyUtils
import com.vlog.ViseLog

class LoginViewModel constructor(private val repository: LoginRepository) : BaseViewModel() {

    /**
     * Holds the latest login reply exactly as the repository returned it, success or error, with
     * no filtering here.
     */
    var loginResultLiveData: MutableLiveData<BaseResult<LoginResult>> = MutableLiveData()
    var verifyCodeResultLiveData: MutableLiveData<BaseResult<String>> = MutableLiveData()

    fun getLoginVerifyCode(loginAccount: String, countryCode: String) {
        val requestParams = mutableMapOf<String, String>()
        requestParams["account"] = loginAccount
        requestParams["identity"] = countryCode
        launchNet {
            val result = repository.getLoginVerifyCode(requestParams)
            ViseLog.i("Get Login VerifyCode Response")
            // Assigning value directly must happen on the main thread, unlike the postValue used
            // in login, so this line relies on launchNet resuming there.
            verifyCodeResultLiveData.value = result
        }
    }

    fun login(
        loginAccount: String,
        loginPsw: String,
        countryCode: String,
        verifyCode: String
    ) {
        val requestParams = mutableMapOf<String, String>()
        requestParams["account"] = loginAccount
        // The raw password never goes into the map; only its MD5 digest is sent.
        val password = MD5.getMD5(loginPsw);
        requestParams["password"] = password
        requestParams["lang"] = AppUtil.getLang(BaseApplication.mAppContext)
        requestParams["imei"] = MyUtils.getMyIMEI(BaseApplication.mAppContext)
        requestParams["appId"] = "smart"
        requestParams["identity"] = countryCode
        requestParams["verifyCode"] = verifyCode
        launchNet {
            val result = repository.login(requestParams)
            loginResultLiveData.postValue(result)
        }
    }

}
