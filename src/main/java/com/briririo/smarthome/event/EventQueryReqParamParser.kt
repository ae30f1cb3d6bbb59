/*
 * Builds the request parameter map for an event-list query from five lists of filter labels. Only
 * selected labels contribute, and each label's selected flag must be non-null, or `!!` throws.
 * Device labels give comma-joined pids and a time-zone offset in minutes. Event-type labels give a
 * comma-joined alarmType. Source labels set localStatus/cloudStatus and a source value, and that
 * value then decides which favorite keys the collect labels fill, so the source step must run
 * first. Read labels set readType, and selecting both options of a pair sends an empty string for
 * that key.
 */
package com.briririo.smarthome.event

import android.text.TextUtils
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.utils.CalendarUtil

object EventQueryReqParamParser {
    /**
     * @param deviceLabelList 设备列表
     * @param eventTypeLabelList 事件类型列表
     * @param collectLabelList 收藏标识列表
     * @param readUnreadLabelList 已读和未读列表
     * @param localCloudLabelList 事件来源列表
     * 解析前端筛选支持筛选以下几种参数
     * 必传：
     * - timeZoneOffsetMinutes 时区
     * - devicePids 摄像机字符串
     * 可选：
     * - alarmType 事件类型
     * - localStatus 本地
     * - cloudStatus 云端
     * - localFavorite 收藏
     * - cloudFavorite 收藏
     * - readType 已读或未读
     */
    fun parser(
        deviceLabelList: List<EventLabelBean>,
        eventTypeLabelList: List<EventLabelBean>,
        collectLabelList: List<EventLabelBean>,
        readUnreadLabelList: List<EventLabelBean>?,
        localCloudLabelList: List<EventLabelBean>
    ): Map<String, Any> {
        // timeZoneOffsetMinutes and devicePids are always present; every other key appears only
        // when the selections produce it.
        val params = mutableMapOf<String, Any>()
        //获取时区
        var timeZoneOffsetMinutes: Int? = null
        //获取设备id
        var devIds = ""
        // Only selected sentry devices with a non-null timeZone set the offset, and a later one
        // overwrites an earlier one; a zone of 8 becomes 480 minutes.
        deviceLabelList.forEach {
            if (it.selected!!) {
                if (ModelCodeUtil.Camera.isSentryDevice(it.code) == true) {
                    //停车守卫的时区
                    it.timeZone?.let { zone -> timeZoneOffsetMinutes = (zone * 60).toInt() }
                }
                devIds += "${it.pid},"
            }
        }
        // With no such device, the CalendarUtil value is multiplied by 60 in the same way.
        if (timeZoneOffsetMinutes == null) {
            //不是停车守卫的时区
            timeZoneOffsetMinutes = CalendarUtil.getTimeZone() * 60
        }
        params["timeZoneOffsetMinutes"] = timeZoneOffsetMinutes!!
        // 获取设备id
        if (TextUtils.isEmpty(devIds) || devIds.lastIndexOf(",") == -1) {
            params["devicePids"] = ""
        } else {
            params["devicePids"] =
                devIds.substring(0, devIds.lastIndexOf(","))
        }
        //获取事件类型
        var alarmType = ""
        eventTypeLabelList.forEach {
            if (it.selected!!) {
                alarmType += "${it.code},"
            }
        }
        // The same trailing-comma trim applies here; with no selected type, alarmType is left out
        // entirely.
        if (alarmType.isNotEmpty()) {
            alarmType = alarmType.substring(0, alarmType.lastIndexOf(","))
            params["alarmType"] = alarmType
        }
        //获取本地或者云端的状态
        var localOrCloudValue = "4"
        localCloudLabelList.forEach {
            if (it.selected!!) {
                // Once either status is set, a second selected label of any code switches to "2"
                // and sets both statuses; on the first pass, codes other than "3" and "4" are
                // ignored.
                if (params["localStatus"] != null || params["cloudStatus"] != null) {
                    //同时勾选的
                    localOrCloudValue = "2"
                    params["localStatus"] = 1
                    params["cloudStatus"] = 1
                } else {
                    when (it.code) {
                        "3" -> {
                            //本地设备来源
                            localOrCloudValue = "3"
                            params["localStatus"] = 1
                        }
                        "4" -> {
                            //云端来源
                            localOrCloudValue = "4"
                            params["cloudStatus"] = 1
                        }
                    }
                }
            }
        }
        //收藏类型 有四种情况 1.表示本地和云端同时勾选，那么请求参数中就为了localFavorite=1&cloudFavorite=1
        collectLabelList.forEach {
            // If the keys for the current source are already set by an earlier selected label,
            // they are cleared to "" (both favorite options chosen), and return@forEach skips only
            // this label. For example, source "2" with "6" then "8" selected first sets both keys
            // to 1 and then clears both.
            if (it.selected!!) {
                if (localOrCloudValue == "2" && params["localFavorite"] != null && params["cloudFavorite"] != null) {
                    params["localFavorite"] = ""
                    params["cloudFavorite"] = ""
                    return@forEach
                } else if (localOrCloudValue == "3" && params["localFavorite"] != null) {
                    params["localFavorite"] = ""
                    return@forEach
                } else if (localOrCloudValue == "4" && params["cloudFavorite"] != null) {
                    params["cloudFavorite"] = ""
                    return@forEach
                } else {
                    // Code "6" writes 1 and code "8" writes 0 to the keys that match the source
                    // value; other codes add nothing.
                    when (it.code) {
                        "6" -> {
                            when (localOrCloudValue) {
                                "2" -> {
                                    params["localFavorite"] = 1
                                    params["cloudFavorite"] = 1
                                }
                                "3" -> {
                                    params["localFavorite"] = 1
                                }
                                "4" -> {
                                    params["cloudFavorite"] = 1
                                }
                            }
                        }
                        "8" -> {
                            when (localOrCloudValue) {
                                "2" -> {
                                    params["localFavorite"] =
                                        0
                                    params["cloudFavorite"] =
                                        0
                                }
                                "3" -> {
                                    params["localFavorite"] =
                                        0
                                }
                                "4" -> {
                                    params["cloudFavorite"] =
                                        0
                                }
                            }
                        }
                    }
                }

            }
        }

        //已读或者未读的状态
        if (readUnreadLabelList != null) {
            for (indexLabel in readUnreadLabelList) {
                if (indexLabel.selected!!) {
                    // A second selected label empties readType. A first label with a code other
                    // than "1" or "0" adds no key, so the next selected label is then treated as
                    // the first.
                    if (params["readType"] != null) {
                        params["readType"] = ""
                        continue
                    }
                    when (indexLabel.code) {
                        "1" -> {
                            params["readType"] = 1
                        }
                        "0" -> {
                            params["readType"] = 0
                        }
                    }
                }
            }
        }
        return params
    }

}
