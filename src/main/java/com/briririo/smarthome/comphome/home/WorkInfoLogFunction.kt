/*
 * Observes the WorkManager WorkInfo LiveData for a given request id. The observer is bound to the
 * activity's lifecycle, and each emitted id and state is logged to the panel and to ViseLog.
 */
package com.briririo.smarthome.comphome.home

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.briririo.common.LibApplication
import com.briririo.smarthome.BaseApplication
import com.vlog.ViseLog
import java.util.UUID

class WorkInfoLogFunction(val activity: HomeActivity) : (UUID) -> Unit {

    override fun invoke(uuid: UUID) {
        WorkManager.getInstance(BaseApplication.mApplication)
            .getWorkInfoByIdLiveData(uuid)
            .observe(activity, { info ->
                logWorkInfo(info)
            })
    }

    private fun logWorkInfo(info: WorkInfo) {

        // If LibApplication has no instance the panel line is skipped, but ViseLog still records
        // it.
        LibApplication.getInstance()?.logToPannel("Worker info ${info.id}: ${info.state}")
        ViseLog.i("Worker info ${info.id}: ${info.state}")
    }

}
