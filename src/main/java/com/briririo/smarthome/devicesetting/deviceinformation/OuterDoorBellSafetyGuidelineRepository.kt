/*
 * Sends the password-check request to the user-center network source on the IO dispatcher, through
 * one shared instance.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.manager.UserCenterNetworkSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ================================================
 * 描   述：外门铃安全指南-用户密码验证
 * ================================================
 */
class OuterDoorBellSafetyGuidelineRepository private constructor(
    private val network: UserCenterNetworkSource
) {

    suspend fun verifyUserPwd(requestMap: Map<String, String>): BaseResult<String> {
        // Any exception from the network call is rethrown to the suspending caller.
        return withContext(Dispatchers.IO) {
            network.verifyUserPwd(requestMap)
        }
    }

    companion object {
        private var instance: OuterDoorBellSafetyGuidelineRepository? = null
        /**
         * Double-checked creation: the first caller's network source is kept, and later calls
         * return that same instance and ignore their argument.
         */
        fun getInstance(network: UserCenterNetworkSource) =
            instance ?: synchronized(OuterDoorBellSafetyGuidelineRepository::class.java) {
                instance ?: OuterDoorBellSafetyGuidelineRepository(network).also { instance = it }
            }
    }

}
