/*
 * Timeline payload of generic type T, with a scroll position and a parse-timeout flag.
 */
package com.briririo.smarthome.compliveview.data

class TimeLineEventBean<T> {

    var timeOutParse = false//是否是解析超时的情况

    //凌晨12点的时间戳 毫秒值
    var scrollPosition: Long = -1

    var timeLinePositionInfoList: T? = null


}
