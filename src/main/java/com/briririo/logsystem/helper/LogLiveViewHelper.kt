/*
 * Tracks a live-view screen, its P2P connection and its video loading, sending each step to
 * LogSystemHelper under module "605" and module name "LIVE VIDEO DOT". Lifecycle methods manage
 * relationId and stayTimeMs, the P2P pair uses connectTimeMs and the video pair uses loadTimeMs.
 * Each start stamps the clock and the matching outcome reports the elapsed milliseconds. One
 * shared instance from getInstance holds these fields, so calls must go create, resume, then each
 * start before its outcome. Otherwise spans are measured from a stale or zero stamp. All methods
 * go through subCommit, which attaches the current relationId.
 */
package com.briririo.logsystem.helper

import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.common.AppUtil

class LogLiveViewHelper :LogBaseHelper() {
    //主事件id
    private var relationId:String?=null
    //计时用参数
    private var stayTimeMs:Long=0
    //计时用参数
    private var connectTimeMs:Long=0
    //计时用参数
    private var loadTimeMs:Long=0
    //判断是否处于onPause 状态
    private var isPause = false
    fun subLiveViewCreate(deviceId:String, contentJson:Map<String, String>? =null) {
        relationId = "1" + AppUtil.getRandomString(15)
        val timeSpend: Long = 0//消耗时长 default 0
        val msg="Create LiveView页面"

        subCommit(deviceId,contentJson,0,"860601",msg,timeSpend)
    }

    fun subLiveViewResume(deviceId:String, contentJson:Map<String, String>?=null) {
        stayTimeMs=System.currentTimeMillis()
        // A resume after a pause opens a new relation id, so each visible period is grouped on its
        // own. The first resume after create keeps the id from create.
        if (isPause) {//如果之前处于pause状态 则 需要重新生成relationId
            isPause = false
            relationId = "1" + AppUtil.getRandomString(15)
        }
        val timeSpend: Long = 0//消耗时长 default 0
        val msg="Resume LiveView页面"

        subCommit(deviceId,contentJson,0,"860602",msg,timeSpend)
    }

    fun subLiveViewPause(deviceId:String, contentJson:Map<String, String>? =null) {
        isPause = true
        // Without an earlier resume stamp, the span comes out about 0 instead of the full epoch
        // time. Example: a resume at 5,000 ms and a pause at 65,000 ms give 60,000 ms.
        if (stayTimeMs <= 0) {
            stayTimeMs = System.currentTimeMillis()
        }
        val pauseTime=System.currentTimeMillis()
        val timeSpend=pauseTime-stayTimeMs
        val msg="Pause LiveView页面"

        subCommit(deviceId,contentJson,0,"860603",msg,timeSpend)
    }

    fun subLiveViewDestroy(deviceId:String, contentJson:Map<String, String>?=null) {
        // Like pause, this measures from the last resume, so a destroy after a pause reports the
        // time since the resume, not since the pause.
        if (stayTimeMs <= 0) {
            stayTimeMs = System.currentTimeMillis()
        }
        val pauseTime=System.currentTimeMillis()
        val timeSpend=pauseTime-stayTimeMs
        val msg="Destroy LiveView页面"

        subCommit(deviceId,contentJson,0,"860604",msg,timeSpend)
    }

    fun subLiveViewP2PStart(deviceId:String, contentJson:Map<String, String>?=null) {
        connectTimeMs= System.currentTimeMillis()
        val timeSpend: Long = 0//消耗时长 default 0
        val msg="开始P2P连接"

        subCommit(deviceId,contentJson,0,"860605",msg,timeSpend)
    }

    fun subLiveViewP2PFailed(deviceId:String,errorCode:String, contentJson:Map<String, String>?=null) {
        val pauseTime=System.currentTimeMillis()
        val timeSpend=pauseTime-connectTimeMs
        // The caller's code becomes both the result code and, through getErrorMsg, the message.
        val msg=getErrorMsg(errorCode)

        subCommit(deviceId,contentJson,1,errorCode,msg,timeSpend)
    }

    fun subLiveViewP2PSuccess(deviceId:String, contentJson:Map<String, String>?=null) {
        val pauseTime=System.currentTimeMillis()
        val timeSpend=pauseTime-connectTimeMs
        var code="860606"
        // The success text comes from the same table as the P2P errors, giving
        // "设备P2P连接成功(860606)".
        val msg=getErrorMsg(code)

        subCommit(deviceId,contentJson,0,code,msg,timeSpend)
    }

    fun subLiveViewLoadVideoStart(deviceId:String, contentJson:Map<String, String>?=null) {
        loadTimeMs= System.currentTimeMillis()
        val timeSpend: Long = 0//消耗时长 default 0
        val msg="开始加载视频流"

        subCommit(deviceId,contentJson,0,"860609",msg,timeSpend)
    }

    fun subLiveViewLoadVideoSuccess(deviceId:String, contentJson:Map<String, String>?=null) {
        val pauseTime=System.currentTimeMillis()
        val timeSpend=pauseTime-loadTimeMs
        var code="860610"
        val msg="视频流加载成功"


        subCommit(deviceId,contentJson,0,code,msg,timeSpend)
    }

    fun subLiveViewLoadVideoFailed(deviceId:String, contentJson:Map<String, String>?=null) {
        val pauseTime=System.currentTimeMillis()
        val timeSpend=pauseTime-loadTimeMs
        var code="860611"
        val msg="视频加载超时"

        subCommit(deviceId,contentJson,1,code,msg,timeSpend)
    }

    /**
     * Known P2P codes map to text with the code appended. Any other code, such as "-860999",
     * yields "Unknown Error: -860999".
     */
    private fun getErrorMsg(errorCode:String):String {
        var msg=  "Unknown Error: $errorCode"
        when(errorCode) {
            "860606"-> msg = "设备P2P连接成功($errorCode)"
            "-860607"-> msg = "设备P2P连接超时($errorCode)"
            "-860608"-> msg = "设备P2P连接离线($errorCode)"
            "-860501"-> msg = "设备P2P连接镜头关闭($errorCode)"
        }
        return msg
    }

    private fun subCommit(deviceId:String, contentJson:Map<String, String>?=null, resType:Int, resCode:String, msg:String, timeSpend:Long) {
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
        // The field is read at commit time, so it stays null until create or a resume after a
        // pause sets it.
        val relationId=relationId
        val module="605"

        LogSystemHelper.commitLogs(resType,resCode,"LIVE VIDEO DOT",cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }


    companion object{
        private lateinit var instance: LogLiveViewHelper
        @JvmStatic
        fun getInstance(): LogLiveViewHelper {
            if (!Companion::instance.isInitialized) {
                synchronized(LogLiveViewHelper::class.java) {
                    if (!Companion::instance.isInitialized) {
                        instance = LogLiveViewHelper()
                    }
                }
            }
            return instance
        }
        
        const val LIVE_LISTION="LIVE LISTION"
    }
}
