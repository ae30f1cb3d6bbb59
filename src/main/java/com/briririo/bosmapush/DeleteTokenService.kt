/*
 * Clears the stored Google token as a started service. Each start command launches a coroutine in
 * the MainScope that the class delegates to. That coroutine switches to the IO dispatcher, logs
 * the old value, writes an empty string and stops the service. onDestroy then cancels the scope,
 * so any coroutine still running is cancelled with it.
 */
package com.briririo.bosmapush

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.briririo.api.lab.storage.MKDataUtil
import com.vlog.ViseLog
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteTokenService : Service(), CoroutineScope by MainScope() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onCreate() {
        super.onCreate()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        launch {
            deleteToken()
        }
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY
    }
    private suspend fun deleteToken() {
        withContext(Dispatchers.IO) {
            try {
                // Clears the locally stored token.
                ViseLog.i("Token before deletion: " + MKDataUtil.getGoogleToken())
                MKDataUtil.putGoogleToken("")
                ViseLog.i("Getting new token...")
                stopSelf()
            } catch (e: IOException) {
                ViseLog.e(e.message)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        ViseLog.i("onDestroy")
        cancel()
    }
}
