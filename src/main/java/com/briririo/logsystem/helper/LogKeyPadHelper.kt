/*
 * Logs four keypad OTA events to LogSystemHelper under module "501" and module name "KEYPAD OTA",
 * one record per method, with no state shared between calls. Detecting OTA mode and a failed OTA
 * are sent with resType 1 and a negative code; executing and succeeding use resType 0 and a
 * positive code. Every record carries the target id, the current user, the current time and the
 * caller's map. No time span or relation id is sent, so the records are not linked to each other.
 * Callers get a single instance from getInstance.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil

class LogKeyPadHelper{
    /**
     * ota落点 检测到设备处于ota模式
     * code -850101
     * */
    fun updateKeyPadDetectOtaInfo(cmdTo:String?,contentJson:Map<String, String>) {
        // A null target becomes an empty string, so commitLogs gets a non-null cmdTo here.
        val cmdTo=cmdTo?:""
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=null
        val logRes="检测到设备处于OTA模式"
        val logLog2=null
        // The map's toString() text is encoded as a whole, not field by field.
        val logContent2=GsonUtil.gson().toJson(contentJson.toString())
        val relationId=null
        val module="501"
        // Detecting OTA mode is logged with result type 1, the same type as a failed OTA.
        val resType= 1
        val resCode="-850101"
        val resModu="KEYPAD OTA"
        LogSystemHelper.commitLogs(resType,resCode,resModu,cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    /**
     * ota落点 执行设备ota
     * code 850102
     * */
    fun updateKeyPadExecuteInfo(cmdTo:String?,contentJson:Map<String, String>) {
        val cmdTo=cmdTo?:""
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=null
        val logRes="执行设备OTA"
        val logLog2=null
        val logContent2=GsonUtil.gson().toJson(contentJson.toString())
        val relationId=null
        val module="501"
        val resType= 0
        val resCode="850102"
        val resModu="KEYPAD OTA"
        LogSystemHelper.commitLogs(resType,resCode,resModu,cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    /**
     * ota落点 执行设备ota 成功
     * code  850103
     * */
    fun updateKeyPadOtaSuccessInfo(cmdTo:String?,contentJson:Map<String, String>) {
        val cmdTo=cmdTo?:""
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=null
        val logRes="执行设备OTA成功"
        val logLog2=null
        val logContent2=GsonUtil.gson().toJson(contentJson.toString())
        val relationId=null
        val module="501"
        val resType= 0
        val resCode="850103"
        val resModu="KEYPAD OTA"
        LogSystemHelper.commitLogs(resType,resCode,resModu,cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    /**
     * ota落点 执行设备ota 失败
     * code -850104
     * */
    fun updateKeyPadFailInfo(cmdTo:String?,contentJson:Map<String, String>) {
        val cmdTo=cmdTo?:""
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=null
        val logRes="执行设备OTA失败"
        val logLog2=null
        val logContent2=GsonUtil.gson().toJson(contentJson.toString())
        val relationId=null
        val module="501"
        val resType= 1
        val resCode="-850104"
        val resModu="KEYPAD OTA"
        LogSystemHelper.commitLogs(resType,resCode,resModu,cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    companion object{
        private lateinit var instance: LogKeyPadHelper
        @JvmStatic
        fun getInstance(): LogKeyPadHelper {
            // Later calls return the existing instance without the lock; only a call that finds it
            // unset locks and checks again.
            if (!Companion::instance.isInitialized) {
                synchronized(LogKeyPadHelper::class.java) {
                    if (!Companion::instance.isInitialized) {
                        instance = LogKeyPadHelper()
                    }
                }
            }
            return instance
        }
    }
}
