/*
 * Fetches event duration data from the event center network source off the main thread. Each
 * suspend call builds a string parameter map, adds the current user's token from Session, and runs
 * the request on Dispatchers.IO. One shared instance is created lazily by getInstance.
 */
package com.briririo.smarthome.notificationpush.repository

import com.briririo.smarthome.Session
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.manager.EventCenterNetWorkSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushDispenseRepository private constructor(private val network: EventCenterNetWorkSource){

    suspend fun queryAIEventDuration(devicePid: String, occurTime: String)
    : BaseResult<EventInfoBean> = withContext(Dispatchers.IO) {
        network.queryAIEventDuration(mutableMapOf<String,String>().also {
            it.put("endpointPid", devicePid)
            it.put("occurTime", occurTime)
            // The token is read on every call rather than stored, so each request carries
            // whichever user is current at that moment.
            it.put("token", Session.getCurrentUserToken())
        })
    }

    suspend fun queryEventDuration(pid: String)
            : BaseResult<EventInfoBean> = withContext(Dispatchers.IO) {
        network.queryEventDuration(mutableMapOf<String,String>().also {
            it.put("pid", pid)
            it.put("token", Session.getCurrentUserToken())
        })
    }

    companion object {
        private var instance : PushDispenseRepository? = null

        fun getInstance(network: EventCenterNetWorkSource): PushDispenseRepository  {
            // The unlocked read skips the lock once an instance exists. The second check inside
            // the lock stops two racing threads from each building one. The network argument only
            // matters on the first call.
            return instance ?: synchronized(PushDispenseRepository::class.java){
                if (instance == null) {
                    instance = PushDispenseRepository(network)
                }
                return instance!!
            }
        }
    }
}
