/*
 * Exposes the login and login verification-code requests as suspend functions that run the network
 * source's calls on the IO dispatcher, keeping them off the caller's thread; the companion hands
 * out one shared instance.
 */
package com.briririo.smarthome.compusercenter.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.manager.LoginNetWorkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(private val network: LoginNetWorkSource) {

    suspend fun login(requestParams: Map<String, String>): BaseResult<LoginResult> =
        withContext(Dispatchers.IO) {
            network.login(requestParams)
        }

    suspend fun getLoginVerifyCode(requestParams: Map<String, String>): BaseResult<String> =
        withContext(Dispatchers.IO) {
            network.getLoginVerifyCode(requestParams)
        }


    companion object {
        private var instance: LoginRepository? = null

        /**
         * After the first call, the network argument is ignored and the stored instance is
         * returned.
         */
        fun getInstance(network: LoginNetWorkSource) =
            instance ?: synchronized(LoginRepository::class.java) {
                instance ?: LoginRepository(network).also { instance = it }
            }
    }
}
