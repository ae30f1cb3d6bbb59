/*
 * Runs the auto-unlock background task as a foreground coroutine worker that stays alive until
 * WorkManager stops it. doWork reads the user id and pid from input data. It then promotes itself
 * to the foreground with an ongoing notification that has a cancel action, starts a MainScope loop
 * and suspends while joining it. The loop only logs and counts every two seconds while isStopped
 * is false, so the work ends once the worker is stopped or cancelled, for example from the
 * notification's action. counter and loopJob are the state shared between doWork and that loop.
 */
package com.briririo.smarthome.worker

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.briririo.common.LibApplication
import com.briririo.smarthome.bapplication.R
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoUnlockWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    companion object {
        const val KEY_WORKER_TAG = "KEY_WORKER_TAG"
        /**
         * A fixed notification id, so every ForegroundInfo built here updates the same
         * notification.
         */
        const val KEY_NOTIFY_ID = 8888888
        const val KEY_USER_ID = "KEY_INPUT_USER_ID"
        const val KEY_AEGIS_PID = "KEY_INPUT_AEGIS_PID"
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): Result {
        log("AutoUnlock Worker Started")
        // Each run restarts the logged count from zero.
        counter = 0


        val userId = inputData.getString(KEY_USER_ID)
        val aegisPid = inputData.getString(KEY_AEGIS_PID)
        // todo  Net

        val foregroundInfo = createForegroundInfo()
        // Called before the long wait, so the work runs as a foreground service with the
        // notification shown.
        setForeground(foregroundInfo)
        // The loop runs in MainScope, and doWork waits for it until the work is stopped. The loop
        // itself checks isStopped every 2 seconds.
        updateLocation()
        try {
            loopJob?.join()
        } finally {
            // If doWork's coroutine is cancelled, join throws, and this cancel stops the MainScope
            // loop, which otherwise runs outside the worker's own scope.
            loopJob?.cancel()
        }

        log("AutoUnlock Worker Started2")
        return Result.success()
    }

    private var counter = 0

    /**
     * Set by updateLocation and null before it runs, which is why doWork uses safe calls.
     */
    private var loopJob: Job? = null

    private fun updateLocation() {
        loopJob = MainScope().launch {
            // isStopped turns true once WorkManager stops the worker. It is only checked between
            // 2-second delays, so the loop can outlast the stop by up to one delay.
            while (!isStopped) {
                log("后台定位计时中：${counter}")
                counter += 1
                delay(2000)
            }
        }
    }

    /**
     * WorkManager may ask for this, for example for expedited work, and it gets the same
     * notification doWork uses.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }


    // Creates an instance of ForegroundInfo which can be used to update the
    // ongoing notification.
    private fun createForegroundInfo(): ForegroundInfo {
        // The label for the action whose PendingIntent cancels this worker's id through
        // WorkManager.
        val cancel = applicationContext.getString(R.string.key_common_cancel)
        // This PendingIntent can be used to cancel the worker
        val intent = WorkManager.getInstance(applicationContext)
            .createCancelPendingIntent(getId())

        val groupId = "briririo_channel_group_id_auto_unlock"
        val channelId = "briririo_auto_unlock_notification_"

        // Channels and groups exist only from API 26, and creating an existing id again does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val group = NotificationChannelGroup(
                groupId,
                applicationContext.getString(R.string.key_common_notification_push_channel_auto_unlock_permanent)
            )
            notificationManager.createNotificationChannelGroup(group)
            val notificationChannel = NotificationChannel(
                channelId,
                applicationContext.getString(R.string.key_common_notification_push_channel_auto_unlock_permanent),
                NotificationManager.IMPORTANCE_HIGH
            )
                .apply {
                    this.group = groupId
                }
            notificationManager.createNotificationChannel(notificationChannel)

        }


        // setOngoing keeps the notification from being swiped away while the worker runs.
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentText(applicationContext.getString(R.string.key_auto_unlock_active_title))
            .setSmallIcon(R.mipmap.loading_logo_1)
            .setOngoing(true)
            // Add the cancel action to the notification which can
            // be used to cancel the worker
            .addAction(android.R.drawable.ic_delete, cancel, intent)
            .build()

        return ForegroundInfo(KEY_NOTIFY_ID, notification)
    }


    private fun log(msg: String) {
        ViseLog.i(msg)
        // When LibApplication has no instance, only ViseLog receives the message.
        if (LibApplication.getInstance() != null) {
            LibApplication.getInstance().logToPannel(msg)
        }
    }
}
