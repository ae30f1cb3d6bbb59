/*
 * Turns the outcomes of a timeline-event query into fresh TimeLineEventBean posts on the model's
 * timeLineEventListLiveData, along with an SD-card flag on sdLiveData. A data result, a timeout
 * and a missing SD card each post a new bean. The timeout and no-SD beans carry the scroll
 * position given to the constructor. A data bean carries the position that arrives with the
 * result.
 */
package com.briririo.smarthome.compliveview

import androidx.lifecycle.viewModelScope
import com.briririo.business.liveview.TimeLineEventParser.TimeLinePositionInfo
import com.briririo.business.liveview.listener.QueryTimeLineEventListener
import com.briririo.smarthome.compliveview.data.TimeLineEventBean
import kotlinx.coroutines.launch

/**
 * 查询时间轴事件
 */
class QueryTimeLineEventCallback(
    val model: BaseLiveViewViewP2PModel,
    private val scrollPosition: Long
) :
    QueryTimeLineEventListener {

    override fun data(
        timeLinePositionInfoList: MutableList<TimeLinePositionInfo>,
        scrollPosition: Long
    ) {
        // The scrollPosition parameter shadows the constructor field, so this bean records the
        // position reported with the result.
        val timeLineEventBean = TimeLineEventBean<MutableList<TimeLinePositionInfo>>()
        timeLineEventBean.timeLinePositionInfoList = timeLinePositionInfoList
        timeLineEventBean.timeOutParse = false
        timeLineEventBean.scrollPosition = scrollPosition
        model.timeLineEventListLiveData.postValue(timeLineEventBean)
    }

    override fun timeOut() {
        val timeLineEventBean = TimeLineEventBean<MutableList<TimeLinePositionInfo>>()
        // Setting timeOutParse to true and leaving the list unset lets observers tell a timeout
        // from real data.
        timeLineEventBean.timeOutParse = true
        timeLineEventBean.scrollPosition = scrollPosition
        model.timeLineEventListLiveData.postValue(timeLineEventBean)
    }

    /**
     * A failure posts nothing, so observers get no bean for it.
     */
    override fun fail(error: Int) {
    }

    /**
     * 判断设备有无sd卡
     *
     * @param existSdCard 是否有SD卡
     */
    override fun existSd(existSdCard: Boolean) {
        // With an SD card, only the flag is posted. Without one, false is posted inside
        // viewModelScope, followed by a bean that holds only the constructor scroll position.
        if (existSdCard) {
            model.sdLiveData.postValue(true)
        } else if (!existSdCard) {
            model.viewModelScope.launch {
                model.sdLiveData.postValue(false)
                val timeLineEventBean = TimeLineEventBean<MutableList<TimeLinePositionInfo>>()
                timeLineEventBean.scrollPosition = scrollPosition
                model.timeLineEventListLiveData.postValue(timeLineEventBean)
            }
        }
    }
}
