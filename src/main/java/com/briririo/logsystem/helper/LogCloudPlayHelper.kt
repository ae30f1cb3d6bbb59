/*
 * Records the outcome of cloud video playback as one commitLogs record per call, with command
 * "CLOUD VIDEO" and type "602". Success uses result type 0 and a fixed code, while failure uses
 * type 1 and the caller's code. Neither sends a spend time or relation id, and the instance keeps
 * no state between calls.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil

class LogCloudPlayHelper {

    // 【播放成功】
    fun subPlaySuccess(cmdTo: String, contentJson: Map<String, String>) {
        val userId = LogSystemHelper.getUserId()
        val occurTime = System.currentTimeMillis()
        // The map's toString text is encoded as a quoted JSON string, not as a JSON object.
        val content = GsonUtil.gson().toJson(contentJson.toString())
        LogSystemHelper.commitLogs(0, "-860304", "CLOUD VIDEO", cmdTo, userId, "602", occurTime, null, "播放成功", null, content, null)
    }

    // 【播放异常】
    fun subPlayFailed(resCode: String, cmdTo: String, contentJson: Map<String, String>) {
        val userId = LogSystemHelper.getUserId()
        val occurTime = System.currentTimeMillis()
        val content = GsonUtil.gson().toJson(contentJson.toString())
        // resCode comes from the caller, so the failure code varies while the message stays fixed.
        LogSystemHelper.commitLogs(1, resCode, "CLOUD VIDEO", cmdTo, userId, "602", occurTime, null, "播放异常", null, content, null)
    }

    companion object {
        private lateinit var instance: LogCloudPlayHelper

        @JvmStatic
        fun getInstance(): LogCloudPlayHelper {
            // Lazily creates the single instance. The check repeated under the lock keeps a thread
            // that waited from building another one.
            if (!this::instance.isInitialized) {
                synchronized(LogCloudPlayHelper::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = LogCloudPlayHelper()
                    }
                }
            }
            return instance
        }
    }
}
