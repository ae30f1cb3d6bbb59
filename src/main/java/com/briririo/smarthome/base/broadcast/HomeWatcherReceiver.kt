/*
 * Reacts to the system closing its dialogs and logs why, going by the reason extra sent with the
 * broadcast.
 */
package com.briririo.smarthome.base.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.vlog.ViseLog

/**
 * Registered by the base activities while they are in front, for ACTION_CLOSE_SYSTEM_DIALOGS:
 * logs when the user leaves the app with the Home key or opens the recent apps.
 */
class HomeWatcherReceiver : BroadcastReceiver() {

    companion object {
        private const val SYSTEM_DIALOG_REASON_KEY = "reason"
        const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        const val SYSTEM_DIALOG_REASON_LOCK = "lock"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The safe call also returns on a null intent, so below this line intent is known to be
        // non-null.
        if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            return
        }
        // A missing or unknown reason matches no branch, and nothing is logged; the public
        // constants let other code compare reasons the same way.
        when (intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)) {
            SYSTEM_DIALOG_REASON_HOME_KEY -> ViseLog.i("Home key pressed")
            SYSTEM_DIALOG_REASON_RECENT_APPS -> ViseLog.i("recent apps opened")
            SYSTEM_DIALOG_REASON_LOCK -> ViseLog.i("screen locked")
        }
    }
}
