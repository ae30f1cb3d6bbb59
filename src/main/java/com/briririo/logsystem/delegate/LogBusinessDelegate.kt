/*
 * Wraps a LogBusinessInterface and forwards each method to it without changing arguments or
 * results. Callers can hold this type while the real logging work stays in the wrapped object.
 */
package com.briririo.logsystem.delegate

import android.database.Cursor
import androidx.lifecycle.LiveData
import com.briririo.logsystem.interf.LogBusinessInterface

class LogBusinessDelegate(aegisBusinessInterface: LogBusinessInterface) : LogBusinessInterface {

    private val delegate = aegisBusinessInterface

    override fun commitLogs(resType: Int,
                            resCode: String,
                            cmd: String,
                            cmdTo: String,
                            cmdFrom: String,
                            cmdType: String,
                            occurTime: Long,
                            spendTime: Long,
                            resMsg: String?,
                            cmdToVersion: String?,
                            cmdPara: String?,
                            relationId: String?) {
        // Passes all twelve fields by name, so the many same-typed String parameters cannot be
        // swapped by position.
        delegate.commitLogs(
            resType = resType,
            resCode = resCode,
            cmd = cmd,
            cmdTo = cmdTo,
            cmdFrom = cmdFrom,
            cmdType = cmdType,
            occurTime = occurTime,
            spendTime = spendTime,
            resMsg = resMsg,
            cmdToVersion = cmdToVersion,
            cmdPara = cmdPara,
            relationId = relationId)
    }

    override fun getAllCountsSync(): LiveData<Int> {
        return delegate.getAllCountsSync()
    }

    /**
     * The Cursor comes straight from the wrapped object, and closing it is left to the caller.
     */
    override fun queryAllByCursor(): Cursor {
        return delegate.queryAllByCursor()
    }

    /**
     * Suspends until the wrapped deleteAll finishes, so this must be called from a coroutine.
     */
    override suspend fun deleteAll() {
        delegate.deleteAll()
    }


} // class LogBusinessDelegate
