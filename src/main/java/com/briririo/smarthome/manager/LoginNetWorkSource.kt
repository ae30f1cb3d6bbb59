/*
 * Sends login and login verify-code requests through one UserCenterService object, returning what
 * await() yields for each call in a BaseResult. The private constructor and getInstance keep a
 * single shared instance.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.UserCenterService

class LoginNetWorkSource private constructor() : BaseNetworkSource() {
    private val loginService = ServiceCreator.create<UserCenterService>()


    suspend fun login(loginRequestParam: Map<String, String>): BaseResult<LoginResult> {
        return loginService.login(loginRequestParam).await()
    }

    suspend fun getLoginVerifyCode(verifyRequestParam: Map<String, String>): BaseResult<String> {
        return loginService.getLoginVerifyCode(verifyRequestParam).await()
    }

    companion object {
        private var network: LoginNetWorkSource? = null

        //单例
        fun getInstance(): LoginNetWorkSource {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating an instance.
            if (network == null) {
                synchronized(LoginNetWorkSource::class.java) {
                    if (network == null) {
                        network = LoginNetWorkSource()
                    }
                }
            }
            return network!!
        }
    }
}
