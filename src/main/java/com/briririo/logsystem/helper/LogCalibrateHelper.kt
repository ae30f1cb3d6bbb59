/*
 * Logs each step of a lock calibration flow as one commitLogs record with command "LOCK
 * CALIBRATION" and type "404". A start call stores a relation id and a start time on the shared
 * instance. Every later step sends that same id, and the failed and success steps report the time
 * elapsed since start. subAutoUnLockCalibrateStart should therefore come first; steps logged
 * before any start carry a null relation id and a start time of 0.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogCalibrateHelper {
    /**
     * Shared by every record of one calibration run so the records can be grouped; each new start
     * replaces it.
     */
    private var relationId: String? = null
    private var unLockTimeMs = 0L

    // 【开始门锁校准流程】
    fun subAutoUnLockCalibrateStart(deviceId: String?, contentJson: Map<String, String>) {
        // "1" plus 15 random characters gives a 16-character id, which overwrites the previous
        // run's id.
        relationId = "1${AppUtil.getRandomString(15)}"
        unLockTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840401", "开始门锁校准流程", 0)
    }

    // 【门锁首页检查到校准异常】
    fun subAutoUnLockCalibrateCheck(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 0, "-840402", "门锁首页检查到校准异常", 0)
    }

    // 【执行校准失败】
    fun subAutoUnLockCalibrateFailed(deviceId: String?, contentJson: Map<String, String>) {
        // For example, a start at 1000 ms and a failure at 4500 ms logs 3500. Without a prior
        // start, the value equals the current epoch time.
        subCommit(deviceId ?: "", contentJson, 0, "-840405", "执行校准失败", System.currentTimeMillis() - unLockTimeMs)
    }

    // 【执行校准成功】
    fun subAutoUnLockCalibrateSuccess(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 0, "840404", "执行校准成功", System.currentTimeMillis() - unLockTimeMs)
    }

    // 【执行校准中】
    fun subAutoUnLockCalibrateDoing(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 0, "840403", "执行校准中", 0)
    }

    // 【提交日志到埋点】
    private fun subCommit(
        deviceId: String, contentJson: Map<String, String>? = null, resType: Int, resCode: String,
        behavior: String, spendTime: Long
    ) {
        val userId = LogSystemHelper.getUserId()
        val occurTime = System.currentTimeMillis()
        var content = ""
        if (contentJson != null) {
            // Gson receives the map's toString text, such as {a=1}, so content is that text as a
            // quoted JSON string rather than a JSON object.
            content = GsonUtil.gson().toJson(contentJson.toString())
        }

        // relationId is whatever the last start set, so it is null if no start has run yet.
        LogSystemHelper.commitLogs(resType, resCode, "LOCK CALIBRATION", deviceId, userId, "404", occurTime, spendTime, behavior, null, content, relationId)
    }

    companion object {
        private lateinit var instance: LogCalibrateHelper

        @JvmStatic
        fun getInstance(): LogCalibrateHelper {
            if (!this::instance.isInitialized) {
                synchronized(LogCalibrateHelper::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = LogCalibrateHelper()
                    }
                }
            }
            return instance
        }
    }
}
