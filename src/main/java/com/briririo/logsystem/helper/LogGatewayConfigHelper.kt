/*
 * Logs a gateway network configuration flow under command "GATEWAY CONFIG" and type "408". The
 * start call stores a new relation id and a start time on the shared instance. End, success,
 * failure and both Wi-Fi list results report the time since that start and carry the same id, so
 * records of one run can be linked. Failure and Wi-Fi list failure use result type 1; the rest use
 * 0. Calls made before any start send a null id and an elapsed time measured from 0.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogGatewayConfigHelper {
    /**
     * Start time of the current run; it is 0 until the first start call.
     */
    private var configTimeMs = 0L
    /**
     * Links every record of one configuration run, and stays null until a start call sets it.
     */
    private var relationId: String? = null
    private var startPressAegisTimeMs = 0L

    // 【开始Gateway配网】
    fun subGatewayNetworkConfigStart(deviceId: String?, contentJson: Map<String, String>) {
        // Each start replaces the id, so records of the new run no longer match those of the
        // earlier run.
        relationId = "1${AppUtil.getRandomString(15)}"
        configTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840801", "开始Gateway配网", 0)
    }

    // 【结束Gateway配网】
    fun subGatewayNetWorkConfigEnd(deviceId: String?, contentJson: Map<String, String>) {
        // End, success and failure all measure from the same start time, so each reports the whole
        // run's length so far.
        subCommit(deviceId ?: "", contentJson, 0, "840802", "结束Gateway配网", System.currentTimeMillis() - configTimeMs)
    }

    // 【Gateway配网成功】
    fun subGatewayNetworkConfigSuccess(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 0, "840803", "Gateway配网成功", System.currentTimeMillis() - configTimeMs)
    }

    // 【Gateway配网失败】
    fun subGatewayNetworkConfigFailed(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 1, "-840804", "Gateway配网失败", System.currentTimeMillis() - configTimeMs)
    }

    // 【Wifi列表返回】
    fun subGatewayNetworkConfigWifiListResponse(deviceId: String?, contentJson: Map<String, String>) {
        // Elapsed time since start; for example, a start at 2000 ms and a list reply at 5000 ms
        // logs 3000.
        val spendTime = System.currentTimeMillis() - configTimeMs
        startPressAegisTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840805", "Wifi列表返回", spendTime)
    }

    // 【Wifi列表失败】
    fun subGatewayNetworkConfigWifiListFailed(deviceId: String?, contentJson: Map<String, String>) {
        val spendTime = System.currentTimeMillis() - configTimeMs
        startPressAegisTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 1, "-840806", "Wifi列表失败", spendTime)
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
            // Content is the map's toString text written by Gson as a quoted JSON string.
            content = GsonUtil.gson().toJson(contentJson.toString())
        }

        LogSystemHelper.commitLogs(resType, resCode, "GATEWAY CONFIG", deviceId, userId, "408", occurTime, spendTime, behavior, null, content, relationId)
    }

    companion object {
        private lateinit var instance: LogGatewayConfigHelper

        @JvmStatic
        fun getInstance(): LogGatewayConfigHelper {
            if (!this::instance.isInitialized) {
                // The repeated check under the lock makes a thread that waited reuse the instance
                // already built.
                synchronized(LogGatewayConfigHelper::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = LogGatewayConfigHelper()
                    }
                }
            }
            return instance
        }
    }
}
