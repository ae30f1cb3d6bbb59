/*
 * Sends event-center requests as suspend functions on a single lazily created instance: event
 * queries, collection and read flags, deletion, event durations and the new-event count. Most
 * methods copy their argument map into a new HashMap<String, Any> before handing it to
 * EventCenterService. Each then suspends on the call's await() extension instead of the inherited
 * await(...) that the other sources use.
 */
package com.briririo.smarthome.manager

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.EventCenterService

class EventCenterNetWorkSource  private constructor() : BaseNetworkSource() {

    companion object {

        private var network: EventCenterNetWorkSource? = null

        val instance: EventCenterNetWorkSource
            get() {
                // Double-checked creation: the lock is taken only while no instance exists, and
                // the check inside it stops a thread that waited on the lock from building a
                // second one.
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

    suspend fun queryEvent(queryEventRequestParam: Map<String, Any>): BaseResult<EventListModel> {
        // The HashMap copy gives the service its own map, so later changes to the caller's map do
        // not reach it, and the reverse holds too.
        return eventCenterService.queryEventWithTag(HashMap<String, Any>(queryEventRequestParam)).await()
    }

    suspend fun updateCollectionStatus(requestParam: Map<String, Any>): BaseTResp<String> {
        return eventCenterService.updateCollectionStatus(HashMap<String, Any>(requestParam)).await()
    }

    suspend fun updateReadStatus(requestParam: Map<String, Any>): BaseResult<Any> {
        return eventCenterService.updateReadStatus(HashMap<String, Any>(requestParam)).await()
    }

    suspend fun deleteEvent(requestParam: Map<String, Any>): BaseResult<Any> {
        return eventCenterService.deleteEvent(HashMap<String, Any>(requestParam)).await()
    }

    suspend fun queryEventDuration(requestParam: MutableMap<String, String>): BaseResult<EventInfoBean> {
        // A String-valued map is copied into a HashMap<String, Any>, which widens the value type;
        // queryAIEventDuration does the same.
        return eventCenterService.queryEventDuration(HashMap<String, Any>(requestParam)).await()
    }

    suspend fun queryAIEventDuration(requestParam: Map<String, String>): BaseResult<EventInfoBean> {
        return eventCenterService.queryAIEventDuration(HashMap<String, Any>(requestParam)).await()
    }

    suspend fun queryEventNewAddCount(devicePid: String): BaseResult<MsgUnreadCount> {
        // Takes the device pid directly instead of a request map, so nothing is copied.
        return eventCenterService.queryEventNewAddCount(devicePid).await()
    }

}
