/*
 * Records the lock's OTA firmware lifecycle (download start, failure and success, then update
 * start, progress, success and failure) as log entries through LogSystemHelper.commitLogs, all
 * tagged with cmd "AEGIS OTA" and cmdType "405". One shared instance holds the state. relationId,
 * set when a download starts, groups the entries that follow. downloadTimeMs and updateTimeMs are
 * start stamps that the matching result calls subtract from the current time to report spendTime.
 * Each start call must therefore come before its results, or spendTime is measured from zero or
 * from an earlier run.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogAegisOtaHelper {

    private var isPause = false
    private var unLockTimeMs : Long = 0L
    private var updateTimeMs : Long = 0L
    private var downloadTimeMs : Long = 0L
    /**
     * Null until the first subAegisOtaStartDownload, so entries logged before it carry a null
     * relationId; afterwards it stays the same until the next download start.
     */
    private var relationId : String? = null

    companion object {
        private lateinit var instance: LogAegisOtaHelper

        @JvmStatic
        fun getInstance(): LogAegisOtaHelper {
            // Double-checked creation: the outer test skips locking once the instance exists, and
            // the inner test stops two threads that both passed the outer test from each creating
            // one.
            if (!::instance.isInitialized) {
                synchronized(LogAegisOtaHelper::class.java) {
                    if (!::instance.isInitialized) {
                        instance = LogAegisOtaHelper()
                    }
                }
            }

            return instance
        }
    }
    fun subAegisOtaStartDownload(deviceId: String?, contentJson: Map<String, String>){
        relationId = "1" + AppUtil.getRandomString(15)
        downloadTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840505", "开始下载ota", 0L)
    }

    fun subAegisOtaStartDownloadFailed(deviceId: String?, contentJson: Map<String, String>){
        // spendTime counts from the download start, e.g. started at 1000 ms and failed at 4500 ms
        // gives 3500.
        subCommit(deviceId ?: "", contentJson, 1, "-840506", "ota 下载失败", System.currentTimeMillis() - downloadTimeMs)
    }

    fun subAegisOtaStartDownloadSuccess(deviceId: String?, contentJson: Map<String, String>){
        subCommit(deviceId ?: "", contentJson, 0, "-840507", "ota 下载成功", System.currentTimeMillis() - downloadTimeMs)
    }

    fun subAegisOtaStart(deviceId: String?, contentJson: Map<String, String>){
        updateTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840501", "开始执行门锁OTA", 0L)
    }

    fun subAegisOtaDoing(contentJson: Map<String, String>){
        // Progress entries carry an empty device id and no elapsed time.
        subCommit("", contentJson, 0, "840502", "门锁OTA执行中", 0L)
    }

    fun subAegisOtaSuccess(deviceId: String?,contentJson: Map<String, String>){
        // Measured from subAegisOtaStart, not from the download start.
        subCommit(deviceId ?: "", contentJson, 0, "840503", "执行门锁OTA成功", System.currentTimeMillis() - updateTimeMs)
    }
    fun subAegisOtaFailed(deviceId: String?,contentJson: Map<String, String>){
        subCommit(deviceId ?: "", contentJson, 1, "-840504", "执行门锁OTA失败", System.currentTimeMillis() - updateTimeMs)
    }

    private fun subCommit(deviceId : String,
                  contentJson : Map<String, String>? = null,
                  resType: Int,
                  resCode: String,
                  msg: String,
                  spendTime : Long
    ){
        val userId = LogSystemHelper.getUserId()
        val currTime : Long = System.currentTimeMillis()

        val content = if(contentJson != null){
            // The map's toString text, e.g. {step=2}, is serialized rather than the map itself, so
            // cmdPara holds a JSON string value.
            GsonUtil.gson().toJson(contentJson.toString())
        }else{
            ""
        }

        LogSystemHelper.commitLogs(
            resType = resType,
            resCode = resCode,
            resMsg = msg,
            cmd = "AEGIS OTA",
            cmdType = "405",
            cmdFrom = userId,
            cmdTo = deviceId,
            occurTime = currTime,
            cmdPara = content,
            relationId = relationId,
            spendTime = spendTime
        )
    }


}
