/*
 * Push service contract: initialise with the app and a logout flag, then switch push off or on.
 */
package com.briririo.smarthome.notificationpush

import android.app.Application

/**
 * description: 推送回调
 */

interface PushCallback {
    fun init(applicationContext: Application, isLogOut: Boolean)
    fun turnOffPush()
    fun turnOnPush()
}
