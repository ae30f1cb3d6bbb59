package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.EventCenterService

/**
 * Singleton wrapper over EventCenterService; each method forwards its parameters and awaits the
 * reply.
 */
class EventCenterNetWorkSource  private constructor() : BaseNetworkSource() {

    companion object {

        private var network: EventCenterNetWorkSource? = null

        /**
         * Lazily built on first access, with the second null check inside the lock preventing
         * duplicate instances.
         */
        val instance: EventCenterNetWorkSource
            get() {
                if (network == null) {
                    synchronized(EventCenterNetWorkSource::class.java) {
                        if (network == null) {
                            network = EventCenterNetWorkSource()
                        }
                    }
                }
                return network!!
            }
    }

    private val eventCenterService = ServiceCreator.create(EventCenterService::class.java)

    /**
     * Forwards to queryEventWithTag, so the public name and the service method differ.
     */
    suspend fun queryEvent(queryEventRequestParam: Map<String, Any>): BaseResult<EventListModel> {
        return await(eventCenterService.queryEventWithTag(queryEventRequestParam))
    }

    /**
     * Returns BaseTResp while the sibling status updates return BaseResult with an Any payload.
     */
    suspend fun updateCollectionStatus(requestParam: Map<String, Any>): BaseTResp<String> {
        return await(eventCenterService.updateCollectionStatus(requestParam))
    }

    suspend fun updateReadStatus(requestParam: Map<String, Any>): BaseResult<Any> {
        return await(eventCenterService.updateReadStatus(requestParam))
    }

    suspend fun deleteEvent(requestParam: Map<String, Any>): BaseResult<Any> {
        return await(eventCenterService.deleteEvent(requestParam))
    }

    suspend fun queryEventDuration(requestParam: MutableMap<String, String>): BaseResult<EventInfoBean> {
        return await(eventCenterService.queryEventDuration(requestParam))
    }

    suspend fun queryAIEventDuration(requestParam: Map<String, String>): BaseResult<EventInfoBean> {
        return await(eventCenterService.queryAIEventDuration(requestParam))
    }

    /**
     * Takes only the device pid, with no parameter map.
     */
    suspend fun queryEventNewAddCount(devicePid: String): BaseResult<MsgUnreadCount> {
        return await(eventCenterService.queryEventNewAddCount(devicePid))
    }

}
