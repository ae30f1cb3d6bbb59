package com.briririo.smarthome.data

import com.briririo.smarthome.data.workmode.EventTagBean
import java.io.Serializable

/**
 * 事件信息
 */
data class EventModel(
    var deviceName: String? = null,
    var dt: String? = null,
    var tm: String? = null,
    var alarmType: String? = null,
    var alarmTypeCode: String? = null,
    var originalType: String? = null,
    var filePath: String? = null,
    var smallPath: String? = null,
    var occurTime: Int? = -1,
    var expectTime: Int = 0,
    var offset: Int? = -1,
    var devicePid: String? = null,
    var pid: String? = null,
    var endpointPid: String? = null,
    var gatewayPid: String? = null,
    var readType: Int? = -1,
    var localReadType: Int? = -1,
    var cloudReadType: Int? = -1,
    var durtTime: Int? = -1,
    var cloudFavorite: Int? = -1,
    var localFavorite: Int? = -1,
    var resultType: String? = null,
    var faceName: String? = null,
    var eventSnapUrl: String? = null,
    var cloudDays: Int? = -1,
    var cloudHours: Int? = -1,
    var localStatus: Int? = -1,
    var cloudStatus: Int? = -1,
    var familyId: String? = null,
    var streamUriFlag: Int? = -1,
    var videoPlayUrl: String? = null,
    var tags: List<EventTagBean>? = null,
    var fullStreamName: String? = null,
    var playWay: String? = null,
    var playLocalStatus: String? = null,
    var playCloudStatus: String? = null,
    var playStatus: Byte? = null,
    var cloudChannelType: Int? = null
) : Serializable
