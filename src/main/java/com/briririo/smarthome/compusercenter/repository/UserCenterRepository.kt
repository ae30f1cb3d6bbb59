/*
 * Exposes the account operations of UserCenterNetworkSource (activation, sign-up, login-related
 * password and code checks, profile changes, feedback and the country list) as suspend functions.
 * Each one moves the call onto Dispatchers.IO and hands back the source's BaseResult unchanged.
 * The repository adds no caching, mapping or error handling of its own. Callers obtain one shared
 * instance through getInstance, which wraps whichever network source was passed on the first call.
 */
package com.briririo.smarthome.compusercenter.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.UserInfo
import com.briririo.smarthome.manager.UserCenterNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so getInstance is the only way to build a repository, which keeps
 * every caller on the same network source.
 */
class UserCenterRepository private constructor(private val network: UserCenterNetworkSource) {

    /**
     * 激活接口
     */
    suspend fun activate(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            // withContext suspends the caller until the network call finishes on an IO thread, so
            // this can be called from the main dispatcher. Any exception thrown by the source is
            // rethrown to the caller.
            return@withContext network.activate(requestMap)
        }

    /**
     * 重发验证码
     */
    suspend fun doResendAuthCode(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.doResendAuthCode(requestMap)
        }

    /**
     * 注册
     */
    suspend fun signUp(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.signUp(requestMap)
        }

    /**
     * 国家列表
     */
    suspend fun countryList(): BaseResult<ArrayList<CountryInfo>> =
        withContext(Dispatchers.IO) {
            // This is the only call here that sends no request map.
            return@withContext network.countryList()
        }

    /**
     * 登出
     */
    suspend fun doLogout(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.doLogout(requestMap)
        }

    /**
     * 修改密码
     */
    suspend fun doChangePw(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.doChangePw(requestMap)
        }

    /**
     * 修改用户名称
     */
    suspend fun changeNickName(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.changeNickName(requestMap)
        }

    /**
     * 修改绑定账号
     */
    suspend fun updateBindAccount(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.updateBindAccount(requestMap)
        }

    /**
     * 重置密码
     */
    suspend fun resetPassword(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.resetPassword(requestMap)
        }

    /**
     * 重置密码提交
     */
    suspend fun resetPasswordSubmit(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.resetPasswordSubmit(requestMap)
        }

    /**
     * 校验重置密码验证码
     */
    suspend fun checkResetAuthCode(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.checkResetAuthCode(requestMap)
        }

    /**
     * 重置密码重发验证码
     */
    suspend fun resetPasswordResendCode(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.resetPasswordResendCode(requestMap)
        }

    /**
     * 更新用户头像
     */
    suspend fun updateUserHeader(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.updateUserHeader(requestMap)
        }

    /**
     * 读取用户信息
     */
    suspend fun readUserInfo(requestMap: Map<String, String>): BaseResult<UserInfo> =
        withContext(Dispatchers.IO) {
            // This returns a typed UserInfo payload, while most other calls here return a String
            // payload.
            return@withContext network.readUserInfo(requestMap)
        }

    /**
     * 验证用户密码
     */
    suspend fun verifyUserPwd(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.verifyUserPwd(requestMap)
        }

    /**
     * 发送验证码
     */
    suspend fun sendVerificationUserPwd(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.sendVerificationUserPwd(requestMap)
        }

    /**
     * 验证验证码
     */
    suspend fun verifyCode(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.verifyCode(requestMap)
        }

    /**
     * 意见反馈提交
     */
    suspend fun feedbackSave(requestMap: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            return@withContext network.feedbackSave(requestMap)
        }

    companion object {
        /**
         * This stays null until the first getInstance call stores the repository.
         */
        private var instance: UserCenterRepository? = null
        /**
         * The first read skips the lock once an instance exists. Only the first network argument
         * is used; later arguments are ignored once instance is set.
         */
        fun getInstance(network: UserCenterNetworkSource): UserCenterRepository =
            instance
                ?: synchronized(UserCenterRepository::class.java) {
                    // This rechecks under the class lock. For example, if threads A and B both see
                    // null, A builds and stores the repository, then B enters the lock, finds it
                    // non-null and returns A's instance instead of creating a second one.
                    instance
                        ?: UserCenterRepository(
                            network
                        )
                            .also { instance = it }
                }
    }
}
