/*
 * Turns the event-center network source's query, collection, read-status and delete requests into
 * suspend functions. Each one runs its call on the IO dispatcher and hands back the result as is.
 * A single lazily built instance is shared, and its parameter maps accept values of any type.
 */
package com.briririo.smarthome.event.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.manager.EventCenterNetWorkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventCenterRepository private constructor(private val network: EventCenterNetWorkSource) {
    companion object {
        private var instance: EventCenterRepository? = null
        /**
         * Uses the same double-checked lock as the cloud repository, so the first caller's network
         * source is kept and any later argument is ignored.
         */
        fun getInstance(network: EventCenterNetWorkSource): EventCenterRepository {
            if (instance == null) {
                synchronized(EventCenterRepository::class.java) {
                    if (instance == null) {
                        instance = EventCenterRepository(network)
                    }
                }
            }
            return instance!!
        }
    }



    /**
     * The parameter map goes to the source untouched, so the caller must supply every query field.
     */
    suspend fun queryEvent(queryEventRequestParam: Map<String, Any>): BaseResult<EventListModel> =
        withContext(Dispatchers.IO) {
            network.queryEvent(queryEventRequestParam)
        }


    suspend fun updateCollectionStatus(requestParam: Map<String, Any>): BaseTResp<String> =
        withContext(Dispatchers.IO) {
            network.updateCollectionStatus(requestParam)
        }

    suspend fun updateReadStatus(requestParam: Map<String, Any>): BaseResult<Any> =
        withContext(Dispatchers.IO) {
            network.updateReadStatus(requestParam)
        }

    suspend fun deleteEvent(requestParam: Map<String, Any>): BaseResult<Any> =
        withContext(Dispatchers.IO) {
            network.deleteEvent(requestParam)
        }


}
