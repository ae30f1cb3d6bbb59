/*
 * Implements EventCenterService for event lists, read and collection flags, durations and
 * snapshots. Every call is passed, with its arguments unchanged, to an EventCenterService created
 * through BriririoHttp at construction. Each method returns its Call unexecuted, so the request is
 * not made until the caller executes or enqueues it.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CloudPhotoQueryResult
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.network.api.EventCenterService
import retrofit2.Call

class EventCenterHttpImpl : EventCenterService {

    /**
     * This is built once per instance at construction, and the class holds no other state.
     */
    private val mService =
        BriririoHttp.getInstance()
            .create(EventCenterService::class.java)

    /**
     * Most methods here take Map<String, Any>, so values other than strings can be sent. The
     * exceptions are deletePhotosById, which uses Map<String, String>, and queryEventNewAddCount,
     * which takes a single pid.
     */
    override fun queryEvent(parameter: Map<String, Any>): Call<BaseResult<EventListModel>> {
        return mService.queryEvent(parameter)
    }

    override fun queryEventWithTag(parameter: Map<String, Any>): Call<BaseResult<EventListModel>> {
        return mService.queryEventWithTag(parameter)
    }

    /**
     * Unlike the other update methods in this class, this result is a BaseTResp rather than a
     * BaseResult.
     */
    override fun updateCollectionStatus(parameter: Map<String, Any>): Call<BaseTResp<String>> {
        return mService.updateCollectionStatus(parameter)
    }

    override fun updateReadStatusByType(parameter: Map<String, Any>): Call<BaseResult<Any>> {
        return mService.updateReadStatusByType(parameter)
    }

    override fun updateReadStatus(parameter: Map<String, Any>): Call<BaseResult<Any>> {
        return mService.updateReadStatus(parameter)
    }

    override fun deleteEvent(parameter: Map<String, Any>): Call<BaseResult<Any>> {
        return mService.deleteEvent(parameter)
    }

    override fun queryEventDuration(parameter: Map<String, Any>): Call<BaseResult<EventInfoBean>> {
        return mService.queryEventDuration(parameter)
    }

    override fun queryAIEventDuration(parameter: Map<String, Any>): Call<BaseResult<EventInfoBean>> {
        return mService.queryAIEventDuration(parameter)
    }

    override fun queryEventNewAddCount(devicePid: String): Call<BaseResult<MsgUnreadCount>> {
        return mService.queryEventNewAddCount(devicePid)
    }

    override fun getIpcSnapshots(parameter: Map<String, Any>): Call<BaseResult<CloudPhotoQueryResult>> {
        return mService.getIpcSnapshots(parameter)
    }


    override fun deletePhotosById(parameter: Map<String, String>): Call<BaseResult<String>> {
        return mService.deletePhotosById(parameter)
    }


}
