package com.briririo.business.camera

import com.briririo.base.userdata.BriririoFramework

/**
 * Const values are inlined at compile time, but reading any var here triggers object
 * initialization, which calls BriririoFramework.getInstance().
 */
object ConstantValue {

    /**
     * The mapping is inverted from a boolean: 0 means enabled and 1 means disabled.
     */
    const val POWER_SWITCH_ENABLE: Byte = 0
    const val POWER_SWITCH_DISABLE: Byte = 1

    /**
     * 表示不支持实况分辨率
     */
    const val INVALID_RESOLUTION: Byte = -1
    /**
     * 表示支持实况分辨率
     */
    const val HIDE_RESOLUTION_LIST: Byte = -4

    /**
     * 表示仅设备名称和设备按钮隐藏，其它不变
     */
    const val HIDE_RESOLUTION: Byte = -2
    /**
     * 表示仅设备名称和设备按钮显示，其它不变
     */
    const val SHOW_RESOLUTION_LIST: Byte = -3
      /**
     * 联动关闭固件最低版本
     */
    var DEVICE_CAMERA_SWITCH_LASTVERSION = if (BriririoFramework.getInstance().isDebug) {
        "9.1.6.22"
    } else {
        "9.1.6.23"
    }
    /**
     * 强制做联动的最高固件版本
     */
    var DEVICE_NEED_CAMERA_SWITCH_LASTVERSION = if (BriririoFramework.getInstance().isDebug) {
        "9.1.9.10"
    } else {
        "9.1.9.11"
    }
    /**
     * 检测是否私有消息需要做编码处理，支持编码的最低版本
     */
    var DEVICE_NEW_NOTIFICATION_MINVERSION =
        if (BriririoFramework.getInstance().isDebug) "1.0.2.1" else "1.0.2.2"

    // -------------------
    // X1开始查询视频流
    // -------------------
    /**
     * X1开始查询视频流需要的版本
     */
    var DEVICE_NEW_X1_CHECK_VIDEO_STREAM_MINVERSION = "10.0.0.9"

    // -------------------
    // costdown开始查询视频流
    // -------------------
    /**
     * costdown系列开始查询视频流需要的版本
     */
    var DEVICE_NEW_COSTDOWN_SERIES_CHECK_VIDEO_STREAM_MINVERSION = "2.0.0.9"
    /**
     * costdown系列开始显示报警铃声和录像形式配置项需要的版本
     */
    var DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_SIREN_SETTING_MINVERSION = "2.0.4.9"
    /**
     * costdown系列准备添加支持播放页查询时间线的版本
     */
    var DEVICE_NEW_COSTDOWN_SERIES_SUPPORT_PLAYBACK_QUERY_TIMELINE = "3.0.5.0"
     // -------------------
    // 录像合成错误码
    // -------------------
    /**
     * Mux 准备开始
     */
    const val RECORD_MUX_START_PREPARING: Long = 1
    /**
     * Mux 开始失败
     */
    const val RECORD_MUX_START_FAIL: Long = 2
    /**
     * Mux录像中
     */
    const val RECORD_MUX_RECORDING: Long = 3
    /**
     * Mux 录像结束
     */
    const val RECORD_MUX_END: Long = 4
    /**
     * Mux 录像最短时长
     */
    const val RECORD_MUX_MINIMUM_DURATION = 5
    /**
     * Mux 保存失败
     */
    const val RECORD_MUX_SAVE_FAIL: Long = 6
    /**
     * Mux 退出状态
     */
    const val RECORD_MUX_QUIT: Long = 7
    /**
     * Mux 录像时间太短
     */
    const val RECORD_MUX_DURATION_SHORT: Long = 8


}
