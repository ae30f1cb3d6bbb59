/*
 * Base for log helpers: it builds LogReqModel request bodies and uploads lists of them through a
 * LogSystemService made by BriririoHttp. getCommonBody fills the fields shared by every entry, and
 * submitLogs logs the JSON and then uploads it in the background. Although the class delegates
 * CoroutineScope to MainScope, its own launch overload runs blocks on GlobalScope with
 * Dispatchers.IO and catches any Throwable, so upload errors are logged rather than thrown.
 */
package com.briririo.logsystem.helper

import com.briririo.api.lab.BriririoHttp
import com.briririo.logsystem.gson.GsonUtil
import com.briririo.smarthome.data.LogReqModel
import com.briririo.smarthome.network.api.LogSystemService
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Deprecated("后面不再使用此方式进行日志提交")
abstract class LogBaseHelper : CoroutineScope by MainScope() {

    /**
     * Created once per helper instance, when it is constructed.
     */
    internal val aegisService: LogSystemService = BriririoHttp.getInstance().create(LogSystemService::class.java)


    fun submitLogs(logsModel: List<LogReqModel<Map<String, String>>>) {
        // This resolves to the member launch below rather than the CoroutineScope extension, so
        // the upload runs on the IO dispatcher with errors caught.
        launch {
            ViseLog.i("提交日志：${GsonUtil.gson().toJson(logsModel)}")

            val responseInfo = aegisService.uploadLogs(logsModel)
            ViseLog.i("提交日志返回：$responseInfo")
        }
    }

    fun <T> getCommonBody(cmd: String, resType: Int, cmdType: String, cmdFrom: String, cmdTo: String, resMsg: String, resCode: String): LogReqModel<T> {
        val logReqModel = LogReqModel<T>()
        logReqModel.cmd = cmd
        logReqModel.resType = resType
        logReqModel.cmdType = cmdType
        logReqModel.cmdFrom = cmdFrom
        // Integer division truncates to whole seconds, e.g. 12,345 ms becomes 12.
        logReqModel.occurTimeInSeconds = System.currentTimeMillis() / 1000
        logReqModel.resMsg = resMsg
        logReqModel.cmdTo = cmdTo
        logReqModel.resCode = resCode

        return logReqModel
    }


    //catch exception
    fun launch(block: suspend () -> Unit): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Throwable) {
                ViseLog.e(e.toString())
            }
        }
    }
}
