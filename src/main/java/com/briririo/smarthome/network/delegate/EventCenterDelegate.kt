/*
 * Wraps an EventCenterService and implements the same interface by passing each call straight to
 * it, so this class can stand wherever the service type is expected. No method changes its
 * arguments, adds parameters or touches the result: each one returns the Retrofit Call made by the
 * wrapped service. A Retrofit Call sends nothing until execute or enqueue is invoked on it, so
 * creating these calls sends no request. The caller decides when the request runs and on which
 * thread.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CloudPhotoQueryResult
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.MsgUnreadCount
import com.briririo.smarthome.network.api.EventCenterService
import retrofit2.Call

/**
 * 事件中心模块Delegate
 */
class EventCenterDelegate(deviceService: EventCenterService) : EventCenterService {

    /**
     * Holds the constructor argument and is the only state. All eleven overrides read only this
     * field, so behaviour depends entirely on the service passed in.
     */
    private val delegate = deviceService

    override fun queryEvent(parameter: Map<String, Any>): Call<BaseResult<EventListModel>> {
        return delegate.queryEvent(parameter)
    }

    override fun queryAIEventDuration(parameter: Map<String, Any>): Call<BaseResult<EventInfoBean>> {
        return delegate.queryAIEventDuration(parameter)
    }
    override fun queryEventDuration(parameter: Map<String, Any>): Call<BaseResult<EventInfoBean>> {
        return delegate.queryEventDuration(parameter)
    }

    override fun queryEventNewAddCount(devicePid: String): Call<BaseResult<MsgUnreadCount>> {
        return delegate.queryEventNewAddCount(devicePid)
    }

    override fun updateReadStatus(parameter: Map<String, Any>): Call<BaseResult<Any>> {
        return delegate.updateReadStatus(parameter)
    }

    /**
     * Unlike its neighbours, this method returns a BaseTResp rather than a BaseResult.
     * deletePhotosById below takes a map of String values only. Both signatures are fixed by the
     * overridden interface.
     */
    override fun updateCollectionStatus(parameter: Map<String, Any>): Call<BaseTResp<String>> {
        return delegate.updateCollectionStatus(parameter)
    }

    override fun getIpcSnapshots(parameter: Map<String, Any>): Call<BaseResult<CloudPhotoQueryResult>> {
        return delegate.getIpcSnapshots(parameter)
    }

    override fun deletePhotosById(parameter: Map<String, String>): Call<BaseResult<String>> {
        return delegate.deletePhotosById(parameter)
    }

    override fun deleteEvent(parameter: Map<String, Any>): Call<BaseResult<Any>> {
        return delegate.deleteEvent(parameter)
    }

    override fun updateReadStatusByType(parameter: Map<String, Any>): Call<BaseResult<Any>> {
        return delegate.updateReadStatusByType(parameter)
    }

    override fun queryEventWithTag(parameter: Map<String, Any>): Call<BaseResult<EventListModel>> {
        return delegate.queryEventWithTag(parameter)
    }
}
