/*
 * Carries the parameters of one push message as a serializable bean made only of nullable strings.
 * This includes values that read as times, offsets, durations and alarm types, so any numeric
 * parsing falls to the callers. Fields are set one by one, and within the class only toString
 * reads them.
 */
package com.briririo.smarthome.data

import java.io.Serializable

/**
 * 用户中心消息推送的参数
 */
class PushParameterBean : Serializable {

    /**
     * 推送消息类型
     */
    var category: String? = null

    /**
     * 推送的token
     */
    var token: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 消息的内容
     */
    var body: String? = null

    /**
     * 图片url
     */
    var mediaUrl: String? = null

    /**
     * 设备的pid
     */
    var devicePid: String? = null

    /**
     * 时间戳
     */
    var occurTime: String? = null

    /**
     * 偏移时间
     */
    var offset: String? = null

    /**
     * 告警类型
     */
    var alarmType: String? = null

    /**
     * 告警每次的时长
     */
    var durtTime: String? = null

    /**
     * 事件的id
     */
    var pid: String? = null

    /**
     * 家庭id
     */
    var familyId: String? = null

    /**
     * 开始时间
     */
    var beginTime: String? = null

    /**
     * 推送的声音
     */
    var sound: String? = null

    /**
     * 网关的pid
     */
    var gatewayPid: String? = null

    /**
     * 端点的pid
     */
    var endpointPid: String? = null

    /**
     * Prints all sixteen fields in declaration order, with nulls shown as null. A new field must
     * be added here by hand or it will not show.
     */
    override fun toString(): String {
        return "PushParameterBean(category=$category, token=$token, title=$title, body=$body, mediaUrl=$mediaUrl, devicePid=$devicePid, occurTime=$occurTime, offset=$offset, alarmType=$alarmType, durtTime=$durtTime, pid=$pid, familyId=$familyId, beginTime=$beginTime, sound=$sound, gatewayPid=$gatewayPid, endpointPid=$endpointPid)"
    }


}
