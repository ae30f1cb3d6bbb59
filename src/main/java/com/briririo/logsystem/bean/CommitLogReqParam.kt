/*
 * Wraps a list of log records as one request parameter object.
 */
package com.briririo.logsystem.bean

data class CommitLogReqParam(val logs: List<LogFileBean>)
