/*
 * Declares the log business contract: commitLogs records one entry, getAllCountsSync exposes the
 * row count as LiveData, queryAllByCursor reads all rows, and suspending deleteAll clears them.
 */
package com.briririo.logsystem.interf

import android.database.Cursor

import androidx.lifecycle.LiveData

/**
 * 职责 ：数据处理业务处理主接口
 */

interface LogBusinessInterface {

    /**
     * 关键接口 提交记录
     */
    fun commitLogs(
        resType: Int, resCode: String, cmd: String, cmdTo: String, cmdFrom: String,
        cmdType: String, occurTime: Long, spendTime: Long,
        resMsg: String? = "", cmdToVersion: String? = "", cmdPara: String? = "", relationId: String? = ""
    )

    fun getAllCountsSync(): LiveData<Int>


    /**
     * 以游标方式查询全部日志
     */
    fun queryAllByCursor():Cursor

    suspend fun deleteAll()
}
