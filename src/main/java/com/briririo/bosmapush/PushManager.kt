/*
 * Implements PushCallback for FCM; turnOnPush and turnOffPush have empty bodies.
 */
package com.briririo.bosmapush

import android.app.Application
import com.briririo.smarthome.notificationpush.PushCallback

object PushManager: PushCallback {
    override fun init(applicationContext: Application, isLogOut: Boolean) {
        // getToken always returns null, so gotToken is not reached here; the token is saved from
        // the FCM listener instead.
        FCMManager.getToken()?.let { gotToken(it) }
    }

    override fun turnOnPush() {
    }

    override fun turnOffPush() {
    }

    fun gotToken(googleToken: String?) {
        PushServiceController.savePushToken("fcm", googleToken ?: "")
    }
}
