package com.briririo.smarthome.data

/**
 * One log entry as the log server takes it: what was done (cmd, of kind cmdType, from cmdFrom to
 * cmdTo), how it ended (resType 0 for normal, else an error; resCode and resMsg) and when
 * (occurTimeInSeconds); cmdPara carries the command's parameters.
 */
class LogReqModel<T> {
    var cmd: String? = null
    var cmdType: String? = null
    var cmdFrom: String? = null
    var cmdTo: String? = null
    var cmdPara: T? = null
    var resType: Int = 0
    var resCode: String? = null
    var resMsg: String? = null
    var occurTimeInSeconds: Long = 0
}
