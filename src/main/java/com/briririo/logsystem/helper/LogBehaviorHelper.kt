/*
 * Sends one behavior event per call to LogSystemHelper.commitLogs. The command, type and result
 * fields are empty strings or zero. getInstance hands out one shared instance, and since that
 * instance holds no state, calls need no order.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper

// 【基本行为日志上传】
class LogBehaviorHelper {
    /**
     * A null deviceId or para becomes "" before committing, and behavior is sent as the log
     * message.
     */
    fun subBehavior(behavior: String, deviceId: String? = "", para: String? = "") {
        subCommit(deviceId ?: "", "", "", 0, "", behavior, para ?: "", 0)
    }

    private fun subCommit(
        deviceId: String, cmdStr: String, cmdTypeStr: String, resType: Int,
        resCode: String, msg: String, para: String, spendTime: Long
    ) {
        // userId and occurTime are read at commit time, and spendTime is 0 for every record this
        // class sends.
        val userId = LogSystemHelper.getUserId()
        val occurTime = System.currentTimeMillis()
        LogSystemHelper.commitLogs(resType, resCode, cmdStr, deviceId, userId, cmdTypeStr, occurTime, spendTime, msg, null, para, null)
    }

    companion object {
        private lateinit var instance: LogBehaviorHelper

        @JvmStatic
        fun getInstance(): LogBehaviorHelper {
            // The first call creates the instance. The check repeated inside the lock makes a
            // thread that waited there reuse the instance another thread just built.
            if (!this::instance.isInitialized) {
                synchronized(LogBehaviorHelper::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = LogBehaviorHelper()
                    }
                }
            }
            return instance
        }
    }
}
