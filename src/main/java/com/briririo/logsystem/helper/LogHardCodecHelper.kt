/*
 * Records two hard-codec events through LogSystemHelper.commitLogs. Each record carries a fixed
 * result code, module "106", the current user and time, and the caller's map as content. Callers
 * get one shared instance through getInstance.
 */
package com.briririo.logsystem.helper

import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.logsystem.LogSystemHelper

class LogHardCodecHelper{
    fun initEnCodec(contentJson:Map<String,String>){
        val resType= 0
        val resCode="810601"
        val resModu="HARD CODEC"
        val cmdTo=""
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=null
        val logRes="初始化硬解码"
        val logLog2=null
        // The content is the map's toString() text passed through GsonUtil.gson().toJson, not a
        // JSON object built from the map's entries.
        val logContent2=GsonUtil.gson().toJson(contentJson.toString())
        val relationId=null
        val module="106"
        LogSystemHelper.commitLogs(resType,resCode,resModu,cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    fun createFormat(contentJson:Map<String,String>){
        val resType= 0
        val resCode="810602"
        val resModu="HARD CODEC"
        val cmdTo=""
        val userId=LogSystemHelper.getUserId()
        val ts=System.currentTimeMillis()
        val logTimeConsumeInfo=null
        val logRes="创建MediaCodec"
        val logLog2=null
        val logContent2=GsonUtil.gson().toJson(contentJson.toString())
        val relationId=null
        val module="106"
        LogSystemHelper.commitLogs(resType,resCode,resModu,cmdTo,userId,module,ts,logTimeConsumeInfo,logRes,logLog2,logContent2,relationId)
    }

    companion object{
        private lateinit var instance: LogHardCodecHelper
        @JvmStatic
        fun getInstance(): LogHardCodecHelper {
            // The first check skips locking once the instance exists; only a call that finds it
            // unset takes the class lock and checks again before creating it.
            if (!Companion::instance.isInitialized) {
                synchronized(LogHardCodecHelper::class.java) {
                    if (!Companion::instance.isInitialized) {
                        instance = LogHardCodecHelper()
                    }
                }
            }
            return instance
        }
    }
}
