/*
 * Funnels main-thread work through one Handler on the main Looper, usable from any thread.
 */
package com.briririo.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread through one shared Handler, so removeAllRunnable drops everything
 * queued here by any caller.
 */
object HandlerUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // Runs after whatever is already queued on the main thread, even when called from the main
        // thread.
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnUiThreadDelay(runnable: Runnable?, delayMillis: Long) {
        if (runnable != null) {
            // A null runnable is ignored rather than posted.
            mainHandler.postDelayed(runnable, delayMillis)
        }
    }

    @JvmStatic
    fun removeRunnable(runnable: Runnable?) {
        if (runnable != null) {
            // Removes only pending posts of this same Runnable instance, so callers must keep the
            // reference they posted.
            mainHandler.removeCallbacks(runnable)
        }
    }

    @JvmStatic
    fun removeAllRunnable() {
        mainHandler.removeCallbacksAndMessages(null)
    }
}
