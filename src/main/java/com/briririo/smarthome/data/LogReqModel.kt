/*
 * Mutable log record: resType and occurTimeInSeconds start at 0, and every string starts null.
 */
package com.briririo.smarthome.data

/**
 * One log record as the log upload (sdk/commonlog/batchSave) posts it: the command, its sender and
 * receiver, the result and the time it happened, in seconds.
 */
class LogReqModel<T> {
    var cmd: String? = null          //键名
    var resType: Int = 0             //执行结果：0正常，其他错误码
    var cmdType: String? = null      //日志类型
    var cmdFrom: String? = null      //发送端标示
    var cmdTo: String? = null        //接收端标示
    var resMsg: String? = null       //返回文案
    var resCode: String? = null      //返回码
    /**
     * A time from System.currentTimeMillis() must be divided by 1000 first, e.g. 5000 ms becomes
     * 5.
     */
    var occurTimeInSeconds: Long = 0 //日志发生时间（秒）
}
