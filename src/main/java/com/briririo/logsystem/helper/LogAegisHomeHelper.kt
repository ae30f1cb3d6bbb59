/*
 * Records AegisHome page lifecycle, Bluetooth and lock events as log entries through
 * LogSystemHelper.commitLogs, using one shared instance. Every event goes through subCommit, which
 * fills in the fixed command fields and the current relationId. Start events stamp a time field,
 * and the matching failure or success event subtracts that time from now to report spendTime.
 * Because of this, each start must be called before its outcome.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogAegisHomeHelper {

    companion object {
        private var instance: LogAegisHomeHelper ?= null

        @JvmStatic
        fun getInstance(): LogAegisHomeHelper {
            if (instance == null) {
                synchronized(LogAegisHomeHelper::class.java) {
                    if (instance == null) {
                        instance = LogAegisHomeHelper()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Groups the entries of one page visit. It holds "1" followed by AppUtil.getRandomString(15),
     * is replaced on create and on a resume that follows a pause, and is null until one of those
     * runs.
     */
    private var relationId: String? = null

    /**
     * 页面停留时长
     */
    private var stayTimeMs: Long = 0L

    /**
     * Both search and connect set this, so a search failure reported after a connect start is
     * measured from the connect start.
     */
    private var connectTimeMs: Long = 0L

    /**
     * 返回首页时，是否结束上一次生命周期
     */
    private var isPause: Boolean = false

    private var unLockTimeMs: Long = 0L

    // ----------------------------- Aegis Home日志 ------------------------------

    fun subAegisHomeCreate(deviceId: String, contentJson: Map<String, String>? = null) {
        relationId = "1" + AppUtil.getRandomString(15)
        subCommit(deviceId, contentJson, 0, "840601", "Create AegisHome 页面", 0)
    }

    fun subAegisHomeResume(deviceId: String, contentJson: Map<String, String>? = null) {
        stayTimeMs = System.currentTimeMillis()
        // isPause is not cleared by destroy or create, so after a pause, a create followed by a
        // resume produces two new ids, and the resume's id replaces the create's.
        if (isPause) {
            // 如果在onCreate后面没有对应生命周期。则新生成relationId
            isPause = false
            relationId = "1" + AppUtil.getRandomString(15)
        }
        subCommit(deviceId, contentJson, 0, "840602", "Resume AegisHome 页面", 0)
    }

    fun subAegisHomePause(deviceId: String, contentJson: Map<String, String>? = null) {
        isPause = true
        // For example, a resume at 10000 ms and a pause at 25000 ms give spendTime 15000. With no
        // earlier resume, stayTimeMs is still 0 and spendTime equals the current epoch time.
        subCommit(deviceId, contentJson, 0, "840603", "Pause AegisHome 页面", System.currentTimeMillis() - stayTimeMs)
    }

    fun subAegisHomeDestroy(deviceId: String, contentJson: Map<String, String>? = null) {
        subCommit(deviceId, contentJson, 0, "840604", "Destroy AegisHome 页面", 0)
    }

    /**
     * 使用蓝牙功能时，蓝牙未开启
     */
    fun subAegisHomeBleFailed(deviceId: String, contentJson: Map<String, String>? = null) {
        // Failures use resType 1 and a resCode with a leading minus, while all other events use
        // resType 0.
        subCommit(deviceId, contentJson, 1, "-840605", "蓝牙未开启", 0)
    }

    /**
     * 使用蓝牙时，无位置信息权限
     */
    fun subAegisHomeLocationFailed(deviceId: String, contentJson: Map<String, String>? = null) {
        subCommit(deviceId, contentJson, 1, "-840606", "未开启位置信息权限", 0)
    }

    /**
     * 开始搜索蓝牙
     */
    fun subAegisHomeBleSearch(deviceId: String, contentJson: Map<String, String>? = null) {
        connectTimeMs = System.currentTimeMillis()
        subCommit(deviceId, contentJson, 0, "840607", "开始搜索蓝牙", 0)
    }

    /**
     * 搜索蓝牙失败
     */
    fun subAegisHomeBleSearchFailed(deviceId: String, contentJson: Map<String, String>? = null) {
        // For example, a search started at 1000 ms that fails at 3500 ms reports spendTime 2500.
        subCommit(deviceId, contentJson, 1, "-840608","搜索蓝牙失败", System.currentTimeMillis() - connectTimeMs)
    }

    /**
     * 开始连接蓝牙
     */
    fun subAegisHomeBleConnect(deviceId: String, contentJson: Map<String, String>? = null) {
        connectTimeMs = System.currentTimeMillis()
        subCommit(deviceId, contentJson, 0, "840609", "开始连接蓝牙", 0)
    }

    /**
     * 连接蓝牙失败
     */
    fun subAegisHomeBleConnectFailed(deviceId: String, contentJson: Map<String, String>? = null) {
        subCommit(deviceId, contentJson, 1, "-840610", "连接蓝牙失败", System.currentTimeMillis() - connectTimeMs)
    }

    /**
     * 连接蓝牙成功
     */
    fun subAegisHomeBleConnectSuccess(deviceId: String, contentJson: Map<String, String>? = null) {
        subCommit(deviceId, contentJson, 0, "840611", "连接蓝牙成功", System.currentTimeMillis() - connectTimeMs)
    }

    /**
     * 开始开关锁
     * @status 0:关锁 1:开锁 2:测试
     */
    fun subAegisHomeStartUnlock(status: Int, deviceId: String, contentJson: Map<String, String>? = null) {
        val resMsg = getUnlockMsg(status)
        unLockTimeMs = System.currentTimeMillis()
        subCommit(deviceId, contentJson, 0, "840612", resMsg, 0)
    }

    /**
     * 开关锁失败
     * @status 0:关锁 1:开锁 2:测试
     */
    fun subAegisHomeStartUnlockFailed(status: Int, deviceId: String, contentJson: Map<String, String>? = null) {
        val resMsg = getUnlockMsg(status) + "失败"
        subCommit(deviceId, contentJson, 1, "-840613", resMsg, System.currentTimeMillis() - unLockTimeMs)
    }

    /**
     * 开关锁成功
     * @status 0:关锁 1:开锁 2:测试
     */
    fun subAegisHomeStartUnlockSuccess(status: Int, deviceId: String, contentJson: Map<String, String>? = null) {
        val resMsg = getUnlockMsg(status) + "成功"
        subCommit(deviceId, contentJson, 0, "840614", resMsg, System.currentTimeMillis() - unLockTimeMs)
    }

    // -------------------------------------------------------

    private fun subCommit(deviceId: String, contentJson: Map<String, String>? = null, resType: Int, resCode: String, resMsg: String, spendTime: Long) {
        // cmd, cmdType and cmdFrom are the same for every AegisHome entry, and occurTime is taken
        // at commit. A null contentJson sends an empty cmdPara. Otherwise the map's toString text
        // is serialized by the shared Gson.
        LogSystemHelper.commitLogs(
            resType = resType, resCode = resCode, cmd = "AEGIS HOME", cmdTo = deviceId,
            cmdFrom = LogSystemHelper.getUserId(), cmdType = "406",
            occurTime = System.currentTimeMillis(), spendTime = spendTime,
            resMsg = resMsg, relationId = relationId, cmdPara = if(contentJson != null) GsonUtil.gson().toJson(contentJson.toString()) else "")
    }

    private fun getUnlockMsg(status: Int): String {
        // Status 0, 1 and 2 map to the close, unlock and test texts. Any other value, such as 7,
        // gives the unknown-operation text ending in ":7".
        return when(status) {
            0 -> "执行关锁操作"
            1 -> "执行开锁操作"
            2 -> "执行Test操作"
            else -> "未知的执行操作:" + status
        }
    }
}
