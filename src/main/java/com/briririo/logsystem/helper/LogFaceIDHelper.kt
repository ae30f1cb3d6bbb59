/*
 * Reports whether creating or updating the local face library succeeded, sending one commitLogs
 * record per call under command "LOCAL FACE ID" and type "801". Success fixes result type 0 and
 * its code, while failure sets type 1 and takes the code from the caller. No state is kept, so
 * calls may come in any order.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil

class LogFaceIDHelper {

    /**
     * cmdTo fills the device field of the record.
     */
    fun faceIDCreateSuccess(cmdTo: String, contentJson: Map<String, String>) {
        val userId = LogSystemHelper.getUserId()
        val occurTime = System.currentTimeMillis()
        // Content is the map's toString text, which Gson writes as a JSON string literal.
        val content = GsonUtil.gson().toJson(contentJson.toString())
        LogSystemHelper.commitLogs(0, "880100", "LOCAL FACE ID", cmdTo, userId, "801", occurTime, null, "人脸库的创建/更新成功", null, content, null)
    }

    fun faceIDCreateOrUpdateFailed(resCode: String, cmdTo: String, contentJson: Map<String, String>) {
        val userId = LogSystemHelper.getUserId()
        val occurTime = System.currentTimeMillis()
        val content = GsonUtil.gson().toJson(contentJson.toString())
        LogSystemHelper.commitLogs(1, resCode, "LOCAL FACE ID", cmdTo, userId, "801", occurTime, null, "人脸库的创建/更新异常", null, content, null)
    }

    companion object {
        private lateinit var instance: LogFaceIDHelper

        @JvmStatic
        fun getInstance(): LogFaceIDHelper {
            // The first call creates the instance, and later calls return that same object.
            if (!this::instance.isInitialized) {
                synchronized(LogFaceIDHelper::class.java) {
                    if (!this::instance.isInitialized) {
                        instance = LogFaceIDHelper()
                    }
                }
            }
            return instance
        }
    }
}
