/*
 * Builds two fixed log records, one for network status and one for device and hardware-codec
 * details, and passes each to LogSystemHelper.commitLogs with the current time and user id as
 * sender. The caller's map is turned into its toString() text, which Gson then serializes into
 * cmdPara.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil

/**
 * 上传网络状态信息
 */
class LogNetWorkHelper {

    fun updateNetworkInfo(contentJson: Map<String, String>) {
        LogSystemHelper.commitLogs(
            resType = 0,
            resCode = "870101",
            cmd = "NETWORK INFORMATION",
            cmdTo = "",
            cmdFrom = LogSystemHelper.getUserId(),
            cmdType = "701",
            occurTime = System.currentTimeMillis(),
            resMsg = "网络状态",
            cmdPara = GsonUtil.gson().toJson(contentJson.toString())
        )
    }

    fun updateDecodeInfo(contentJson: Map<String, String>) {
        LogSystemHelper.commitLogs(
            resType = 0,
            resCode = "870201",
            cmd = "HARD CODEC INFORMATION",
            cmdTo = "",
            cmdFrom = LogSystemHelper.getUserId(),
            cmdType = "702",
            occurTime = System.currentTimeMillis(),
            resMsg = "设备信息（包含硬解信息）",
            cmdPara = GsonUtil.gson().toJson(contentJson.toString())
        )
    }

    companion object {

        private var instance: LogNetWorkHelper? = null

        /**
         * Double-checked creation: the outer null check skips the lock once the instance exists,
         * and the inner check stops two threads that both saw null from each building one.
         */
        @JvmStatic
        fun getInstance() = instance
            ?: synchronized(LogNetWorkHelper::class.java) {
                instance
                    ?: LogNetWorkHelper().also { instance = it }
            }
    }
}
