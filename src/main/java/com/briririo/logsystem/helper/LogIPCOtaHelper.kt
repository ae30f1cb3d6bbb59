/*
 * Logs the stages of an IPC OTA run, from firmware download through the update itself, to
 * LogSystemHelper under module "901" and module name "IPC OTA". A start method stamps
 * downloadTimeMs or updateTimeMs, and the matching success or failure method reports the
 * milliseconds since that stamp. The shared instance from getInstance keeps these stamps between
 * calls, so the start call must come first. subIPCOtaStartDownload also sets relationId, which
 * every later record carries until the next download start. Each public method only picks a code,
 * message and result type and hands them to subCommit.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogIPCOtaHelper{
    //主事件id
    private var relationId:String?=null

    //ota 更新的时长
    private var updateTimeMs: Long = 0

    //ota 下载用时
    private var downloadTimeMs:Long=0

    /**
     * ota 开始下载
     * code : 890105
     * */
    fun subIPCOtaStartDownload(deviceId:String?,contentJson:Map<String, String>) {
        // A new relation id links this download to the OTA records that follow it.
        relationId = "1" + AppUtil.getRandomString(15)
        val timeSpend: Long = 0//消耗时长 default 0
        val msg="开始下载ota"
        downloadTimeMs= System.currentTimeMillis()
        subCommit(deviceId?:"",contentJson,0,"890105",msg,timeSpend)
    }
    /**
     * ota 下载失败
     * code : -890106
     * */
    fun subIPCOtaStartDownloadFailed(deviceId:String?,contentJson: Map<String, String>) {
        val failTime=System.currentTimeMillis()
        // Example: a download stamped at 10,000 ms that fails at 25,000 ms gives 15,000 ms. If no
        // download start was logged, the stamp is still 0 and the span equals the current epoch
        // time.
        val timeSpend=failTime- downloadTimeMs
        val msg="ota 下载失败";
        subCommit(deviceId?:"",contentJson,1,"-890106",msg,timeSpend)
    }
    /**
     * ota 下载成功
     * code : -890107
     * */
    fun subIPCOtaStartDownloadSuccess(deviceId:String?,contentJson: Map<String, String>) {
        val failTime=System.currentTimeMillis()
        val timeSpend=failTime- downloadTimeMs
        val msg="ota 下载成功";
        subCommit(deviceId?:"",contentJson,0,"-890107",msg,timeSpend)
    }
    /**
     * 开始执行IPC OTA
     * code 890101
     * */
    fun subIPCOtaStart(deviceId:String?,contentJson:Map<String, String>) {
        val timeSpend: Long = 0//消耗时长 default 0
        val msg="开始执行IPC OTA"
        // Update timing restarts here, separate from downloadTimeMs, so success or failure
        // measures only the update phase.
        updateTimeMs= System.currentTimeMillis()
        subCommit(deviceId?:"",contentJson,0,"890101",msg,timeSpend)
    }
    /**
     * 执行IPC OTA中
     * code 890102
     * */
    fun subIPCOtaDoing(contentJson: Map<String, String>) {
        val timeSpend: Long = 0//消耗时长 default 0
        val deviceId:String?=""
        val msg="IPC OTA执行中"
        subCommit(deviceId?:"",contentJson,0,"890102",msg,timeSpend)
    }

    /**
     *  执行IPC OTA成功
     *  code 890103
     * */
    fun subIPCOtaSuccess(deviceId:String?,contentJson: Map<String, String>) {
        val successTime=System.currentTimeMillis()
        val timeSpend=successTime - updateTimeMs
        val msg="执行IPC OTA成功";
        subCommit(deviceId?:"",contentJson,0,"890103",msg,timeSpend)
    }
    /**
     *  执行IPC OTA失败
     *  code -890104
     * */
    fun subIPCOtaFailed(deviceId:String?,contentJson: Map<String, String>) {
        val successTime=System.currentTimeMillis()
        val timeSpend=successTime - updateTimeMs
        val msg="执行IPC OTA失败";
        subCommit(deviceId?:"",contentJson,1,"-890104",msg,timeSpend)
    }

    /**
     * The failure methods pass resType 1 and all others pass 0. A null contentJson leaves the
     * content as an empty string.
     */
    private fun subCommit(deviceId:String, contentJson:Map<String, String>?=null, resType:Int, resCode:String, msg:String,timeSpend:Long) {
        val cmdTo=deviceId
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=timeSpend
        val logRes=msg
        val logLog2=null
        var logContent2:String=""
        if(contentJson!=null)
        {
            logContent2=GsonUtil.gson().toJson(contentJson.toString())
        }
        // The field is read at commit time, so the record gets the id from the latest download
        // start, or null if there has been none.
        val relationId=relationId
        val module="901"

        LogSystemHelper.commitLogs(resType,resCode,"IPC OTA",cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    companion object{
        private lateinit var instance: LogIPCOtaHelper
        @JvmStatic
        fun getInstance(): LogIPCOtaHelper {
            if (!Companion::instance.isInitialized) {
                synchronized(LogIPCOtaHelper::class.java) {
                    if (!Companion::instance.isInitialized) {
                        instance = LogIPCOtaHelper()
                    }
                }
            }
            return instance
        }
    }
}
