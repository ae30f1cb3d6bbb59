/*
 * Exposes the user center's account operations to screens as LiveData: activation, sign-up,
 * logout, password change and reset, verification codes, nickname, avatar, bound account and user
 * info. Each public method first builds a HashMap of string parameters. It then starts a coroutine
 * through the private launch helper, awaits the matching UserCenterRepository call and assigns the
 * reply to that operation's MutableLiveData. Password values go through MD5.getMD5 before they
 * enter the map. Calls for a signed-in user read the token from MKDataUtil.
 */
package com.briririo.smarthome.compusercenter.usercenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.UserCenterRepository
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.UserInfo
import com.briririo.cipher.MD5
import com.vlog.ViseLog
import kotlinx.coroutines.launch

class UserCenterViewModel(private val repository: UserCenterRepository) : BaseViewModel() {

    /**
     * Each field below holds the latest reply of one request. It is set by the coroutine of its
     * matching method once the repository call returns, and screens observe it for that request's
     * outcome.
     */
    var activateMD = MutableLiveData<BaseResult<String>>() //激活
    var authCodeMD = MutableLiveData<BaseResult<String>>() //验证码
    var signUpMD = MutableLiveData<BaseResult<String>>() //注册
    var logoutMD = MutableLiveData<BaseResult<String>>() //登出
    var changePwMD = MutableLiveData<BaseResult<String>>() //修改密码

    var changeNickNameMD = MutableLiveData<BaseResult<String>>() //修改昵称

    var updateBindAccountMD = MutableLiveData<BaseResult<String>>()  //修改绑定手机或者邮箱

    var resetPasswordMD = MutableLiveData<BaseResult<String>>()  //申请重置密码

    var resetPasswordSubmitMD = MutableLiveData<BaseResult<String>>()  //重置密码提交接口

    var resetPasswordResentCodeMD =  MutableLiveData<BaseResult<String>>() //重复验证码


    var updateUserHeaderMD = MutableLiveData<BaseResult<String>>() //更新头像

    /**
     * This field is typed with UserInfo rather than String, so it cannot be handed to the launch
     * helper. If readUserInfo's request throws, the exception is only logged and this value stays
     * as it was.
     */
    var readUserInfoMD = MutableLiveData<BaseResult<UserInfo>>() // 请求用户信息

    var verifyUserPwdMD = MutableLiveData<BaseResult<String>>() // 校验用户密码是否正确接口

    var sendVerificationCodeMD = MutableLiveData<BaseResult<String>>() // 发送验证码接口

    var verifyCodeMD = MutableLiveData<BaseResult<String>>() // 校验验证码接口

    var checkResetAuthCodeMD = MutableLiveData<BaseResult<String>>() //验证重置密码验证码

    /**
     * 激活接口
     */
    fun activate(mSetUpBean: SetUpBean) {
        val map = HashMap<String, String>()
        map["account"] = mSetUpBean.account
        // The plain password from the bean goes through MD5.getMD5. Nickname and authcode fall
        // back to an empty string when null, so every key is always present in the map.
        map["password"] = MD5.getMD5(mSetUpBean.passwd)
        map["nickname"] = mSetUpBean.nickName ?: ""
        map["identity"] = mSetUpBean.identity
        map["authcode"] = mSetUpBean.authcode ?: ""
        launch(activateMD) {
            val response = repository.activate(map)
            ViseLog.i("请求激活接口返回")
            activateMD.value = response
        }
    }

    /**
     * 重新发送验证码
     */
    fun doResendAuthCode(account: String, identity: String) {
        val map = HashMap<String, String>()
        map["account"] = account
        map["identity"] = identity
        // The coroutine starts without a result target, so a thrown request is only logged and
        // authCodeMD is not updated.
        launch {
            val response = repository.doResendAuthCode(map)
            ViseLog.i("请求发送验证码返回")
            authCodeMD.value = response
        }
    }

    /**
     * 注册接口
     */
    fun signUp(mSetUpBean: SetUpBean) {
        val map = HashMap<String, String>()
        map["account"] = mSetUpBean.account
        map["password"] = MD5.getMD5(mSetUpBean.passwd)
        map["nickname"] = mSetUpBean.nickName ?: ""
        map["identity"] = mSetUpBean.identity
        // The language is read through BaseApplication.mAppContext, so the method needs no Context
        // from its caller.
        map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)
        launch(signUpMD) {
            val response = repository.signUp(map)
            ViseLog.i("请求注册接口返回")
            signUpMD.value = response
        }
    }

    /**
     * 登出
     */
    fun doLogout() {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        // A missing token becomes an empty string, so the request is still sent and the reply
        // decides the outcome.
        map["token"] = token ?: ""
        map["appId"] = "smart"
        launch(logoutMD) {
            val response = repository.doLogout(map)
            ViseLog.i("请求退出登陆返回")
            logoutMD.value = response
        }
    }


    /**
     * 修改密码
     */
    fun doChangePw(password: String, newPassword: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        // Both the old and the new password go through MD5.getMD5, as the passwords in signUp and
        // activate do.
        map["password"] = MD5.getMD5(password)
        map["newPassword"] = MD5.getMD5(newPassword)
        launch(changePwMD) {
            val response = repository.doChangePw(map)
            ViseLog.i("请求修改密码返回")
            changePwMD.value = response
        }
    }


    /**
     * 修改昵称
     */
    fun changeNickName(nickname: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        map["nickname"] = nickname
        launch(changeNickNameMD) {

            val response = repository.changeNickName(map)
            ViseLog.i("请求修改昵称接口返回")

            // 更新内存的昵称
            if ("0" == response.code) {
                val userInfoResult = Session.getUserInfo()
                userInfoResult?.nickName = nickname
                MKDataUtil.putUserInfo(userInfoResult)
            }

            // putUserInfo has already run before this assignment. An observer that reacts to a
            // successful reply therefore runs after the stored nickname was written.
            changeNickNameMD.value = response
        }
    }


    /**
     * 修改用户绑定邮箱或者手机
     */
    fun updateBindAccount(bindAccount: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        map["bindAccount"] = bindAccount
        launch(updateBindAccountMD) {
            val response = repository.updateBindAccount(map)
            ViseLog.i("请求修改用户绑定邮箱或者手机接口返回")
            updateBindAccountMD.value = response
        }
    }

    /**
     * 申请重置密码接口
     */
    fun resetPassword(account: String, identity: String) {
        val map = HashMap<String, String>()
        map["account"] = account
        map["identity"] = identity
        // resetPassword and checkResetAuthCode send lang, while resetPasswordSubmit and
        // resetPasswordResendCode send only account, identity and their own fields.
        map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)
        launch(resetPasswordMD) {
            val response = repository.resetPassword(map)
            ViseLog.i("请求申请重置密码接口返回")
            resetPasswordMD.value = response
        }
    }

    /**
     * 重置密码提交接口
     */
    fun resetPasswordSubmit(account: String, identity: String, password: String, authcode: String) {
        val map = HashMap<String, String>()
        map["account"] = account
        map["identity"] = identity
        // Only the password goes through MD5.getMD5; authcode is sent exactly as given.
        map["password"] = MD5.getMD5(password)
        map["authcode"] = authcode
        launch(resetPasswordSubmitMD) {
            val response = repository.resetPasswordSubmit(map)
            ViseLog.i("请求重置信息提交接口返回")
            resetPasswordSubmitMD.value = response
        }
    }


    /**
     * 重置密码验证码验证接口
     */
    fun checkResetAuthCode(account: String, identity: String, authcode: String) {
        val map = HashMap<String, String>()
        map["account"] = account
        map["identity"] = identity
        map["authcode"] = authcode
        map["lang"] = AppUtil.getLang(BaseApplication.mAppContext)
        launch(checkResetAuthCodeMD) {
            val response = repository.checkResetAuthCode(map)
            ViseLog.i("请求验证重置密码验证码接口返回")
            checkResetAuthCodeMD.value = response
        }
    }

    /**
     * 重复验证码
     */
    fun resetPasswordResendCode(account: String, identity: String){
        val map = HashMap<String, String>()
        map["account"] = account
        map["identity"] = identity
        // Unlike resetPassword, this call passes no result target. A thrown request leaves
        // resetPasswordResentCodeMD unchanged, and observers get no reply.
        launch {
            val response = repository.resetPasswordResendCode(map)
            ViseLog.i("请求重复验证码接口返回")
            resetPasswordResentCodeMD.value = response
        }
    }

    /**
     * 更新用户头像
     */
    fun updateUserHeader(avatar: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        map["avatar"] = avatar
        launch(updateUserHeaderMD) {
            val response = repository.updateUserHeader(map)
            ViseLog.i("请求更新头像接口返回")
            updateUserHeaderMD.value = response
        }
    }


    /**
     * 获取用户信息
     */
    fun readUserInfo() {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        // No target is passed here because readUserInfoMD holds UserInfo, not String.
        launch {
            val response = repository.readUserInfo(map)
            ViseLog.i("请求读取用户信息接口返回")
            readUserInfoMD.value = response
        }
    }

    /**
     * 校验用户密码是否正确接口
     */
    fun verifyUserPwd(md5Pwd: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        // The argument goes through MD5.getMD5 before it is sent under the key md5Pwd.
        map["md5Pwd"] = MD5.getMD5(md5Pwd)
        launch(verifyUserPwdMD) {
            val response = repository.verifyUserPwd(map)
            ViseLog.i("请求校验用户密码是否正确接口返回")
            verifyUserPwdMD.value = response
        }
    }

    /**
     * 发送验证码接口
     */
    fun sendVerificationUserPwd(codeType: String, sendAccount: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        map["codeType"] = codeType
        map["sendAccount"] = sendAccount
        // With no result target, a failure here only reaches the log and sendVerificationCodeMD
        // keeps its previous value.
        launch {
            val response = repository.sendVerificationUserPwd(map)
            ViseLog.i("请求发送验证码接口返回")
            sendVerificationCodeMD.value = response
        }
    }

    /**
     * 校验验证码接口
     */
    fun verifyCode(code: String, codeType: String, sendAccount: String) {
        val map = HashMap<String, String>()
        val token = MKDataUtil.getToken()
        map["token"] = token ?: ""
        map["code"] = code
        map["codeType"] = codeType
        map["sendAccount"] = sendAccount
        launch(verifyCodeMD) {
            val response = repository.verifyCode(map)
            ViseLog.i("请求校验验证码接口返回")
            verifyCodeMD.value = response
        }
    }

    // A failed request gives resultMD a failure result with the network error text, so the
    // screen waiting on it closes its loading and tells the user
    private fun launch(resultMD: MutableLiveData<BaseResult<String>>? = null, block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            ViseLog.e(e)
            // The error text is taken from the application context, so this fallback works even
            // after the screen that made the call is gone.
            resultMD?.value = BaseResult("-1", BaseApplication.mAppContext.getString(R.string.key_common_error_network), "")
        }
    }

}
