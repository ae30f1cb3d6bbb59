/*
 * Holds an array of log records and gives it value equality, so two instances match when their
 * arrays hold equal elements in the same order.
 */
package com.briririo.logsystem.bean

data class CommitLogRequestBean(val logFileBeanList: Array<LogFileBean>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CommitLogRequestBean

        // Arrays are compared by content, not by reference
        if (!logFileBeanList.contentEquals(other.logFileBeanList)) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows array contents, matching equals.
        return logFileBeanList.contentHashCode()
    }
}
