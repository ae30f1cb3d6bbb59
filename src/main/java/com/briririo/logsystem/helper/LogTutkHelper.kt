/*
 * Records the stages of a device connection as log entries: SDK init, IOTC session, AV channel,
 * disconnect and command sends. Each public method only fixes the cmd text, type code, result type
 * (0 for success, 1 for failure) and result code, then delegates to subCommit. subCommit adds the
 * user id, the current time and the shared relationId before calling LogSystemHelper.commitLogs.
 * Only subIOTCGetSessionStart sets relationId, so later entries carry that id until the next
 * session start, and entries committed before any start send null.
 */
package com.briririo.logsystem.helper

import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.logsystem.LogSystemHelper
import com.briririo.smarthome.common.AppUtil

/**
 * 通信类日志采集
 */
class LogTutkHelper {

    /**
     * Shared by every entry this helper commits, and replaced on each session start.
     */
    private var relationId: String? = null

    /**
     * 初始化 SDK
     */
    fun subSDKInitializeFailed(errorCode: Int, msg: String) {
        subCommit(cmdStr = "SDK INIT", cmdTypeStr = "101", resType = 1, resCode = errorCode.toString(), msg = msg)
    }

    fun subSDKInitializeSuccess() {
        subCommit(cmdStr = "SDK INIT", cmdTypeStr = "101", resType = 0, resCode = "0", msg = "SDK 初始化成功")
    }

    /**
     * 创建 session
     */
    fun subIOTCInitializeFailed(errorCode: Int, spTime: Long? = 0L, msg: String?) {
        // A null spTime or msg becomes 0 or an empty string, and the SDK error code is logged as
        // the result code.
        subCommit(cmdStr = "IOTC CREATE", cmdTypeStr = "102", resType = 1, resCode = errorCode.toString(), msg = msg ?: "", spendTime = spTime ?: 0L)
    }

    fun subIOTCGetSessionStart() {
        // A new id is the text "1" joined to 15 characters from AppUtil.getRandomString, so
        // entries from different sessions can be told apart.
        relationId = "1" + AppUtil.getRandomString(15)
        subCommit(cmdStr = "IOTC CREATE", cmdTypeStr = "102", resType = 0, resCode = "810201", msg = "开始获取 IOTC Session")
    }

    fun subIOTCGetSessionSuccess(spTime: Long? = 0L) {
        subCommit(cmdStr = "IOTC CREATE", cmdTypeStr = "102", resType = 0, resCode = "810202", msg = "获取IOTC Session成功", spendTime = spTime ?: 0L)
    }

    fun subIOTCConnectSuccess(spTime: Long? = 0L, msg: String?) {
        subCommit(cmdStr = "IOTC CREATE", cmdTypeStr = "102", resType = 0, resCode = "810203", msg = msg ?: "", spendTime = spTime ?: 0L)
    }

    /**
     * 创建 av
     */
    fun subAVInitializeFailed(errorCode: Int, spTime: Long? = 0L, msg: String?) {
        subCommit(cmdStr = "AV CREATE", cmdTypeStr = "103", resType = 1, resCode = errorCode.toString(), msg = msg ?: "", spendTime = spTime ?: 0L)
    }

    fun subAVConnectSuccess(spTime: Long? = 0L, msg: String?) {
        subCommit(cmdStr = "AV CREATE", cmdTypeStr = "103", resType = 0, resCode = "810301", msg = msg ?: "", spendTime = spTime ?: 0L)
    }

    /**
     * p2p 断开成功
     */
    fun subP2PDisconnect() {
        subCommit(cmdStr = "IOTC CREATE", cmdTypeStr = "103", resType = 0, resCode = "810201", msg = "Disconnect success")
    }


    /**
     * 命令发送成功
     */
    fun subCommandSendSuccess(cmdStr: String?, spendTms: Long? = 0L) {
        // A null command name is logged as an empty cmd. Success and failure both use type 105 and
        // differ only by resType and result code.
        subCommit(cmdStr = cmdStr ?: "", cmdTypeStr = "105", resType = 0, resCode = "810501", msg = "命令发送成功", spendTime = spendTms ?: 0L)
    }

    /**
     * 命令发送失败
     */
    fun subCommandSendFailed(errorCode: Int, cmdStr: String?, spendTms: Long? = 0L) {
        subCommit(cmdStr = cmdStr ?: "", cmdTypeStr = "105", resType = 1, resCode = errorCode.toString(), msg = "命令发送失败", spendTime = spendTms ?: 0L)
    }


    /**
     * None of the methods here passes deviceId or contentJson, so cmdTo stays empty and cmdPara is
     * empty unless a map is given.
     */
    private fun subCommit(deviceId:String = "", contentJson: Map<String, String>? = null, cmdStr: String, cmdTypeStr: String, resType: Int, resCode: String, msg: String = "", spendTime: Long = 0L) {
        LogSystemHelper.commitLogs(
            resType = resType,
            resCode = resCode,
            cmd = cmdStr,
            cmdTo = deviceId,
            cmdFrom = LogSystemHelper.getUserId(),
            cmdType = cmdTypeStr,
            occurTime = System.currentTimeMillis(),
            spendTime = spendTime,
            resMsg = msg,
            cmdPara = if (contentJson != null){
                GsonUtil.gson().toJson(contentJson.toString())
                    } else "",
            relationId = relationId
        )
    }


    companion object {

        private var instance: LogTutkHelper? = null

        /**
         * Callers share one instance through this method, so they also share one relationId.
         */
        @JvmStatic
        fun getInstance() = instance
            ?: synchronized(LogTutkHelper::class.java) {
                instance
                    ?: LogTutkHelper().also { instance = it }
            }
    }

}
