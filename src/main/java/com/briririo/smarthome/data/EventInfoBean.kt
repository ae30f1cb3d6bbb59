/*
 * Holds one event record: device, endpoint and gateway ids, alarm type, time fields, media paths,
 * favourite flags, storage states and tracking tags, all mutable with null or zero defaults. Read,
 * result and upload codes are strings, while the storage states are nullable Ints, so null means
 * unset rather than any listed code. toString prints every field, including the tags list.
 */
package com.briririo.smarthome.data

import com.briririo.smarthome.data.workmode.EventTagBean

class EventInfoBean {
    var deviceName: String? = null // 设备名称
    var dt: String? = null // 日期
    var tm: String? = null // 时间
    var alarmType: String? = null // 报警类型;0:指纹开门/1:密码开门/2:卡开门/3:远程开门/4:非法操作/5:防劫
    var alarmTypeCode: String? = null // 报警类型编码
    var originalType: String? = null
    var filePath: String? = null
    var smallPath: String? = null
    var occurTime: String? = null
    var expectTime: Int = 0 // 预期过期时间(s) 在此之前可以播放视频
    var offset: Int? = null // 时区
    var devicePid: String? = null // 设备Id
    var endpointPid: String? = null // 端点Id
    var gatewayPid: String? = null // 网关Id
    /**
     * Joined with a cmId by an underscore to form the read marker, e.g. cmId 7 and pid 42 give
     * 7_42.
     */
    var pid: String? = null // 事件Id 已读标识:cmId_pid

    /**
     * Defaults to 0 rather than null, so an unset timestamp cannot be told apart from epoch zero.
     */
    var occurDate: Long = 0 // 时间戳
    /**
     * Two-digit string codes, unlike the favourite flags below, which are Ints 0 or 1.
     */
    var readType: String? = null // 是否已读；01未读，02已读
    var durtTime: Int? = null // 事件时长 单位s
    var resultType: String? = null // 00失败01成功

    var faceName: String? = null // 人脸昵称
    var eventSnapUrl: String? = null // 抓拍图片地址
    var cloudFavorite: Int = 0 // 是否云端收藏0否，1是
    var localFavorite: Int = 0 // 是否本地收藏0否，1是

    /**
     * Nullable, so null stands apart from 0, which means the local copy exists.
     */
    var localStatus: Int? = null // 本地地址状态0存在 1不存在 2不确定 3上传中
    var cloudStatus: Int? = null // 云端地址状态0存在 1不存在 2不确定
    var cloudDays: Int? = null //云是否过有效期标识日期
    var cloudHours: Int? = null //云是否过有效期标识小时
    /**
     * Defaults to 0, the code for file not existing, so an event reads as unplayable until this is
     * assigned.
     */
    var streamUriFlag: Int = 0 //播存在问题标志:0文件不存在 1 能播 2未初始化 3是图片文件

    /**
     * Null when no tags were set, which differs from an empty list.
     */
    var tags: List<EventTagBean>? = null //事件跟踪标签

    var fullStreamName: String? = null
    var playWay: String? = null // 0触发点上传 1指定时间的上传
    var playLocalStatus: String? = null // 本地状态上传状态;0：上传成功;1：上传失败
    var playCloudStatus: String? = null // 云端状态上传状态;0：上传成功;1：上传失败
    var cloudChannelType: Int? = null // 直播流类型

    override fun toString(): String {
        return "EventInfoBean(deviceName=$deviceName, dt=$dt, tm=$tm, alarmType=$alarmType, alarmTypeCode=$alarmTypeCode, originalType=$originalType, filePath=$filePath, smallPath=$smallPath, occurTime=$occurTime, expectTime=$expectTime, offset=$offset, devicePid=$devicePid, endpointPid=$endpointPid, gatewayPid=$gatewayPid, pid=$pid, occurDate=$occurDate, readType=$readType, durtTime=$durtTime, resultType=$resultType, faceName=$faceName, eventSnapUrl=$eventSnapUrl, cloudFavorite=$cloudFavorite, localFavorite=$localFavorite, localStatus=$localStatus, cloudStatus=$cloudStatus, cloudDays=$cloudDays, cloudHours=$cloudHours, streamUriFlag=$streamUriFlag, tags=$tags, fullStreamName=$fullStreamName, playWay=$playWay, playLocalStatus=$playLocalStatus, playCloudStatus=$playCloudStatus, cloudChannelType=$cloudChannelType)"
    }
}
