/*
 * Schedules and cancels the one-shot background worker that keeps auto unlock running for one lock
 * pid. startAutoWorker first cancels any worker id stored for that pid. It then builds a
 * network-constrained request carrying the user id and pid, stores the new request id, hands that
 * id to the optional callback and enqueues the request. The stored id is what lets a later call
 * cancel the earlier worker, so only one tracked worker id exists per pid.
 */
package com.briririo.smarthome.worker

import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import java.util.UUID

/**
 *
 * 感应开门 后台工作保持
 */
object AutoUnlockWorkUtils {

    fun startAutoWorker(aegisPid: String, block: ((uuid: UUID) -> Unit)? = null) {

        // Without a logged-in user nothing is cancelled or scheduled, and the callback is not
        // invoked.
        val userId = Session.getUserInfo()?.uid ?: return
        // 先清楚之前所有的Worker  同属性的感应门锁  只能有一个
        val cancelID = MKAutoUnLockUtil.getAutoUnLockWorkerID(aegisPid)
        if (!TextUtils.isEmpty(cancelID)) {
            cancelAutoUnlockWorker(cancelID!!)
            // The stored id is cleared right after cancelling and is then overwritten below with
            // the new request's id.
            MKAutoUnLockUtil.putAutoUnLockWorkerID(aegisPid, null)
        }

        // Extras
        val data = Data.Builder().putString(AutoUnlockWorker.KEY_USER_ID, userId)
            .putString(AutoUnlockWorker.KEY_AEGIS_PID, aegisPid).build()

        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val request: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AutoUnlockWorker>().addTag(AutoUnlockWorker.KEY_WORKER_TAG)
                .setInputData(data)
                .setConstraints(constraints)
                .build()
        WorkManager.getInstance(BaseApplication.mApplication).run {

            // The id is saved and given to the callback before enqueue, so callers hold it before
            // WorkManager has accepted the request.
            MKAutoUnLockUtil.putAutoUnLockWorkerID(aegisPid, request.id.toString())
            block?.invoke(request.id)

            enqueue(request)
        }
    }

    /**
     * 取消work
     * @param workerID
     */
    fun cancelAutoUnlockWorker(workerID: String) {
        // workerID must be a UUID string, since UUID.fromString throws IllegalArgumentException
        // otherwise.
        WorkManager.getInstance(BaseApplication.mApplication)
            .cancelWorkById(UUID.fromString(workerID))

    }
}
