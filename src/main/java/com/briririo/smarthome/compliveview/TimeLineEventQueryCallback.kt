/*
 * Feeds time line event query results into the model's time line LiveData as TimeLineEventBean
 * values. A data result posts the event list with timeOutParse false. A timeout posts an event
 * with timeOutParse true and no list. A missing SD card posts false to sdLiveData and then an
 * event with no list. Every event carries a scroll position.
 */
package com.briririo.smarthome.compliveview

import androidx.lifecycle.viewModelScope

import com.briririo.business.liveview.TimeLineEventParser.TimeLinePositionInfo
import com.briririo.business.liveview.listener.QueryTimeLineEventListener
import com.briririo.smarthome.compliveview.data.TimeLineEventBean

import kotlinx.coroutines.launch

class TimeLineEventQueryCallback(
    private val liveViewModel: BaseLiveViewViewP2PModel,
    private val scrollPosition: Long
) : QueryTimeLineEventListener {
    override fun data(
        timeLinePositionInfoList: MutableList<TimeLinePositionInfo>?,
        scrollPosition: Long
    ) {
        val event = TimeLineEventBean<MutableList<TimeLinePositionInfo>>()
        event.timeLinePositionInfoList = timeLinePositionInfoList
        event.timeOutParse = false
        // This uses the scrollPosition passed to data, which shadows the constructor property;
        // timeOut and existSd use the constructor value instead.
        event.scrollPosition = scrollPosition
        liveViewModel.timeLineEventListLiveData.postValue(event)
    }

    override fun timeOut() {
        val event = TimeLineEventBean<MutableList<TimeLinePositionInfo>>()
        event.timeOutParse = true
        event.scrollPosition = scrollPosition
        liveViewModel.timeLineEventListLiveData.postValue(event)
    }

    override fun existSd(exist: Boolean) {
        if (exist) {
            liveViewModel.sdLiveData.postValue(true)
        } else if (!exist) {
            // The no-SD posts run in a coroutine on viewModelScope, so they are skipped if that
            // scope has already been cancelled.
            liveViewModel.viewModelScope.launch {
                liveViewModel.sdLiveData.postValue(false)
                val event = TimeLineEventBean<MutableList<TimeLinePositionInfo>>()
                event.scrollPosition = scrollPosition
                liveViewModel.timeLineEventListLiveData.postValue(event)
            }
        }
    }

    /**
     * Failure posts nothing, so observers get no event for it.
     */
    override fun fail(errorCode: Int) {
    }
}
