/*
 * Logs the auto-unlock service's events as entries through LogSystemHelper.commitLogs with cmd
 * "AUTO UNLOCK RESULT" and cmdType "403". These cover enabling and disabling, service start and
 * exit, entering and leaving the unlock area, Bluetooth search, connection and the unlock result.
 * A single shared instance keeps a relationId that subAutoUnLockOpen creates to link later
 * entries, plus three start stamps. unLockTimeMs is set on entering the area, searchTimeMs when
 * search starts and connectTimeMs when connecting starts. Result methods subtract these stamps
 * from the current time, so the expected order is area entry, search, search result, connect,
 * connect result, then unlock result.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogAutoUnlockHelper{

    private var isPause = false
    private var unLockTimeMs : Long = 0L
    private var searchTimeMs : Long = 0L
    private var connectTimeMs : Long = 0L
    /**
     * Not cleared by subAutoUnLockClose, so entries after closing still carry the id from the last
     * open.
     */
    private var relationId : String? = null

    companion object {
        private lateinit var instance: LogAutoUnlockHelper

        @JvmStatic
        fun getInstance(): LogAutoUnlockHelper {
            // Double-checked creation so concurrent first callers share one instance.
            if (!::instance.isInitialized) {
                synchronized(LogAutoUnlockHelper::class.java) {
                    if (!::instance.isInitialized) {
                        instance = LogAutoUnlockHelper()
                    }
                }
            }

            return instance
        }
    }
    fun subAutoUnLockOpen(deviceId: String?, contentJson: Map<String, String>){
        // A new id on each open, so entries from separate enable sessions can be told apart.
        relationId = "1" + AppUtil.getRandomString(15)
        subCommit(deviceId ?: "", contentJson, 0, "840101", "开启自动开锁服务功能", 0L)
    }

    fun subAutoUnLockClose(deviceId: String?, contentJson: Map<String, String>){
        subCommit(deviceId ?: "", contentJson, 0, "840100", "关闭自动开锁服务功能", 0L)

    }

    fun subAutoUnLockServiceExit(){
        // Service exit has neither device nor content, so cmdTo is empty and cmdPara is empty
        // text.
        subCommit("", null, 0, "840102", "自动开锁服务关闭", 0L)
    }

    fun subAutoUnLockServiceStart(contentJson: Map<String, String>?){
        subCommit("", contentJson, 0, "840103", "自动开锁Android后台服务重启正常", 0L)
    }

    /**
     * The caller supplies the message text, and content is optional.
     */
    fun subAutoUnLockDoing(msg : String, contentJson: Map<String, String>?=null){
        subCommit("", contentJson, 0, "840104", msg, 0L)
    }

    fun subAutoUnLockServiceHome(deviceId: String?,contentJson: Map<String, String>){
        // Starts the clock for the unlock result. For example, entering at 10,000 ms and a success
        // at 16,200 ms gives a spendTime of 6,200, which includes search and connection time.
        unLockTimeMs = System.currentTimeMillis()
        subCommit(deviceId ?: "", contentJson, 0, "840201", "进入开锁区域", 0L)

    }

    fun subAutoUnLockServiceAway(deviceId: String?,contentJson: Map<String, String>){
        subCommit(deviceId ?: "", contentJson, 0, "840202", "离开开锁区域", 0L)

    }

    fun subAutoUnLockServiceBleDisable(contentJson: Map<String, String>){
        subCommit("", contentJson, 0, "-840301", "蓝牙权限没有打开", 0L)
    }

    fun subAutoUnLockServiceBleStartSearch(){
        searchTimeMs = System.currentTimeMillis()
        subCommit("", null, 0, "840310", "开始蓝牙搜索", 0L)
    }

    fun subAutoUnLockServiceBleSearchDoing(contentJson: Map<String, String>){
        // An empty message; any detail comes only from the content map.
        subCommit("", contentJson, 0, "840311", "", 0L)
    }

    fun subAutoUnLockServiceBleFound(deviceId: String?,contentJson: Map<String, String>){
        // Elapsed time since the search started, e.g. started at 2,000 ms and found at 2,750 ms
        // gives 750.
        subCommit( deviceId ?: "", contentJson, 0, "840312", "搜索到目标设备", System.currentTimeMillis() - searchTimeMs)
    }

    fun subAutoUnLockServiceBleNotFound(contentJson: Map<String, String>){
        subCommit( "", contentJson, 0, "-840313", "", System.currentTimeMillis() - searchTimeMs)
    }

    fun subAutoUnLockServiceBleSearchError(contentJson: Map<String, String>){
        // resType 1 marks this as an error, whereas the not-found entry keeps resType 0.
        subCommit( "", contentJson, 1, "-840315", "", System.currentTimeMillis() - searchTimeMs)
    }

    fun subAutoUnLockServiceBleConnectStart(deviceId: String?){
        connectTimeMs = System.currentTimeMillis()
        subCommit( deviceId ?: "", null, 0, "840319", "开始连接", 0L)
    }

    fun subAutoUnLockServiceBleConnecting(contentJson: Map<String, String>){
        subCommit( "", contentJson, 0, "840320", "", 0L)
    }

    fun subAutoUnLockServiceBleConnectSuccess(deviceId: String?){
        // Measured from subAutoUnLockServiceBleConnectStart; without that call, connectTimeMs is 0
        // or left over from an earlier attempt.
        subCommit( deviceId ?: "", null, 0, "840321", "连接设备成功", System.currentTimeMillis() - connectTimeMs)
    }

    fun subAutoUnLockServiceBleConnectFailed(deviceId: String?,contentJson: Map<String, String>){
        subCommit( deviceId ?: "", contentJson, 1, "-840322", "连接设备失败", System.currentTimeMillis() - connectTimeMs)
    }

    fun subAutoUnLockServiceUnLockStart(deviceId: String?,contentJson: Map<String, String>?=null){
        // Does not reset unLockTimeMs, so the unlock result still counts from entering the area.
        subCommit( deviceId ?: "", contentJson, 0, "840332", "", 0L)
    }

    fun subAutoUnLockServiceUnLockSuccess(deviceId: String?){
        subCommit( deviceId ?: "", null, 0, "840330", "执行开锁成功", System.currentTimeMillis() - unLockTimeMs)
    }

    fun subAutoUnLockServiceUnLockFailed(deviceId: String?,contentJson: Map<String, String>?){
        subCommit( deviceId ?:  "", contentJson, 1, "-840331", "执行开锁失败", System.currentTimeMillis() - unLockTimeMs)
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
            // Serializes the map's toString text, such as {rssi=-60}, as a JSON string value.
            GsonUtil.gson().toJson(contentJson.toString())
        }else{
            ""
        }

        // cmdFrom is the current user id and cmdTo the device id, which is empty for events that
        // have no device.
        LogSystemHelper.commitLogs(
            resType = resType,
            resCode = resCode,
            resMsg = msg,
            cmd = "AUTO UNLOCK RESULT",
            cmdType = "403",
            cmdFrom = userId,
            cmdTo = deviceId,
            occurTime = currTime,
            cmdPara = content,
            relationId = relationId,
            spendTime = spendTime
        )
    }


}
