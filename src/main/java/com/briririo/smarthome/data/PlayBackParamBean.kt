/*
 * Holds the parameters for playing back one device event as a mutable bean that can pass through
 * Java serialization. Every field is a public var with a default, so callers fill it in field by
 * field and nothing is checked when a value is written. Its only method, toString, renders the
 * whole state as one string.
 */
package com.briririo.smarthome.data

import com.briririo.smarthome.data.workmode.EventTagBean
import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize. Serializing also
 * needs the tags list and each EventTagBean in it to be serializable. Defaults differ by field:
 * the two flags start false, deviceUUid starts empty, expectTime and postTime start at 0, duration
 * and alarmType start at -1, and the rest start null.
 */
class PlayBackParamBean : Serializable {

    /**
     * 是否支持检查流地址url是否在线
     */
    var isSupportCheckStreaming = false

    /**
     * 是否支持新的回放命令（playbackVideoAlt）
     */
    var isSupportNewPlayBackCmd = false

    /**
     * 设备的uuid
     */
    var deviceUUid = ""

    /**
     * 设备的pid
     */
    var pid: String? = null

    /**
     * 云存储性质
     */
    var cloudStoreFlag: Int? = null

    /**
     * 该设备的设备端的主人的拓展uid
     */
    var ownerTinyUid: String? = null

    /***
     * 消息关联 ID，通过关联 ID，可以查询到消息前面和后面的内容
     */
    var eventPid: String? = null

    /**
     * 消息关联 ID，通过关联 ID，可以查询到消息前面和后面的内容
     */
    var collection: String? = null

    /**
     * 消息关联 ID，通过关联 ID，可以查询到消息前面和后面的内容
     */
    var localCloudCode: String? = null

    /**
     * 当前消息的录制时间
     */
    var playbackStartTime: Long? = null

    /**
     * 期望时间
     */
    var expectTime = 0

    /**
     * 消息的时间
     */
    var postTime = 0

    /**
     * 视频片段开始播放的起始时间
     */
    var offsetTime: Int? = null

    /**
     *  告警时长
     */
    var duration: Int? = -1

    /**
     * 告警类型
     */
    var alarmType: Byte? = -1

    /**
     * 事件标签
     */
    var tags: List<EventTagBean>? = null

    /**
     * 设备型号编码
     */
    var modelCode: String? = null

    /**
     * 视频回放播放源的流名字
     */
    var fullStreamName: String? = null

    /**
     *  Streams 里面的 streamName截掉后缀部分
     */
    var streamName: String? = null

    /**
     * Streams 里面的streamName截掉前缀部分
     */
    var streamRegion: String? = null

    /**
     * 消息快照地址
     */
    var snapshotUrl: String? = null

    /**
     * 上次发起手动播放流的时间
     */
    var lastTempPlayBackStartTime: Long? = null

    /**
     * 本次发起手动播放流的时间
     */
    var currentTempPlayBackStartTime: Long? = null

    /**
     * 录制时长
     */
    var streamHours: Int? = null

    /**
     * 消息可播放的云存时长（天）
     */
    var cloudDays: Int? = null

    /**
     * 消息可播放的云存时长（小时）
     */
    var cloudHours: Int? = null

    /**
     * 鉴权流地址来源类型
     */
    var streamUriFlag: Int? = null

    /**
     * 云存来源
     */
    var cloudChannelType: Int? = null

    /**
     * 本地回放状态
     */
    var playLocalStatus: String? = null

    /**
     * 云存回放状态
     */
    var playCloudStatus: String? = null

    /**
     * 播放方式
     */
    var playWay: String? = null

    /**
     * 查询标签
     */
    var queryTag: String? = null

    /**
     * Lists all fields, though not in declaration order. A new field must be added here by hand or
     * it will not show. Only deviceUUid is quoted, nulls print as null, and tags prints through
     * the list's own toString.
     */
    override fun toString(): String {
        return "PlayBackParamBean(isSupportCheckStreaming=$isSupportCheckStreaming, isSupportNewPlayBackCmd=$isSupportNewPlayBackCmd, deviceUUid='$deviceUUid', pid=$pid, cloudStoreFlag=$cloudStoreFlag, ownerTinyUid=$ownerTinyUid, eventPid=$eventPid, collection=$collection, localCloudCode=$localCloudCode, playbackStartTime=$playbackStartTime, expectTime=$expectTime, alarmType=$alarmType, duration=$duration, postTime=$postTime, offsetTime=$offsetTime, streamName=$streamName, streamRegion=$streamRegion, cloudDays=$cloudDays, cloudHours=$cloudHours, streamUriFlag=$streamUriFlag, snapshotUrl=$snapshotUrl, lastTempPlayBackStartTime=$lastTempPlayBackStartTime, currentTempPlayBackStartTime=$currentTempPlayBackStartTime, tags=$tags, fullStreamName=$fullStreamName, modelCode=$modelCode, playWay=$playWay, streamHours=$streamHours, playLocalStatus=$playLocalStatus, playCloudStatus=$playCloudStatus, queryTag=$queryTag, cloudChannelType=$cloudChannelType)"
    }


}
