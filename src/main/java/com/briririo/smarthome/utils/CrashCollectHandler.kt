package com.briririo.smarthome.utils

import android.content.Context
import android.os.Looper
import android.os.Process
import android.util.Log
import com.briririo.smarthome.ActivityStackManager
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess

class CrashCollectHandler : Thread.UncaughtExceptionHandler {
    var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    var mContext: Context? = null
    fun init(pContext: Context) {
        mContext = pContext
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Keeps the handler that was installed before this one so uncaughtException can still
        // delegate to it.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * handleException returns false only for a null throwable, so the previously installed handler
     * runs at once only in that case; otherwise this handler finishes activities, passes the
     * throwable to the previous handler and then ends the process itself.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!handleException(e) && mDefaultHandler != null) {
            mDefaultHandler?.uncaughtException(t, e)
            return
        }

        try {
            // Gives the thread started in handleException about two seconds before activities are
            // finished and the process is killed.
            Thread.sleep(2000)
        } catch (el: InterruptedException) {
            el.printStackTrace()
        }

        val configActivities = ActivityStackManager.allActivity
        for (activity in configActivities) {
            activity.finish()
        }

        mDefaultHandler?.uncaughtException(t, e)
        Process.killProcess(Process.myPid())
        exitProcess(1)
    }

    fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }
        Log.e("CrashCollectHandler", "Uncaught exception", ex)
        // Starts a new thread with its own Looper so that thread can run Looper-based work while
        // the crashing thread sleeps.
        Thread {
            Looper.prepare()
            Looper.loop()
        }.start()
        return true
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashCollectHandler() }
    }
}
