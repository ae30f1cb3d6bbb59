/*
 * Logs a gateway pairing flow under command "GATEWAY PAIR" and type "407", sharing one relation id
 * across a run. Start stores the id and the pairing start time, and end, gateway long-press,
 * success and failure measure from that start. The gateway long-press step also starts a second
 * timer, which the Aegis long-press step measures from, so that step should follow it. Only
 * failure uses result type 1.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogGatewayPairHelper {
    /**
     * Pairing start time; it is 0 until a start call sets it.
     */
    private var pairTimeMs = 0L
    private var relationId: String? = null
    /**
     * Set by the gateway long-press step, and read only by the Aegis long-press step.
     */
    private var startPressAegisTimeMs = 0L

    // 【开始配对Gateway】
    fun subGatewayPairStart(deviceId: String?, contentJson: Map<String, String>) {
        // A 16-character id, "1" plus 15 random characters, that replaces any earlier run's id.
        relationId = "1${AppUtil.getRandomString(15)}"
        pairTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840701", "开始配对Gateway", 0)
    }

    // 【结束配对Gateway】
    fun subGatewayPairEnd(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 0, "840702", "结束配对Gateway", System.currentTimeMillis() - pairTimeMs)
    }

    // 【长按Gateway完成，即将跳转】
    fun subGatewayPairPressGatewayEnd(deviceId: String?, contentJson: Map<String, String>) {
        // Elapsed time is read before the timer below is reset. For example, a start at 1000 ms
        // and a press at 7000 ms logs 6000, and an Aegis step at 9000 ms then logs 2000.
        val spendTime = System.currentTimeMillis() - pairTimeMs
        startPressAegisTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840703", "长按Gateway完成，即将跳转", spendTime)
    }

    // 【长按Aegis完成，即将跳转】
    fun subGatewayPairPressAegisEnd(deviceId: String?, contentJson: Map<String, String>) {
        // Without a prior gateway long-press, the timer is 0, so this value equals the current
        // epoch time.
        subCommit(deviceId ?: "", contentJson, 0, "840704", "长按Aegis完成，即将跳转", System.currentTimeMillis() - startPressAegisTimeMs)
    }

    // 【Gateway配对成功】
    fun subGatewayPairSuccess(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 0, "840705", "Gateway配对成功", System.currentTimeMillis() - pairTimeMs)
    }

    // 【Gateway配对失败】
    fun subGatewayPairFailed(deviceId: String?, contentJson: Map<String, String>) {
        subCommit(deviceId ?: "", contentJson, 1, "-840706", "Gateway配对失败", System.currentTimeMillis() - pairTimeMs)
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
            // The map's toString text becomes a JSON string literal, not a JSON object.
            content = GsonUtil.gson().toJson(contentJson.toString())
        }

        LogSystemHelper.commitLogs(resType, resCode, "GATEWAY PAIR", deviceId, userId, "407", occurTime, spendTime, behavior, null, content, relationId)
    }

    companion object {
        private lateinit var instance: LogGatewayPairHelper

        @JvmStatic
        fun getInstance(): LogGatewayPairHelper {
            // Creates the single instance on first use. The second check under the lock stops a
            // thread that waited from creating another one.
            if (!this::instance.isInitialized) {
                synchronized(LogGatewayPairHelper::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = LogGatewayPairHelper()
                    }
                }
            }
            return instance
        }
    }
}
