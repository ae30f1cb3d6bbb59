/*
 * Requests the current FCM registration token. The result arrives later in a completion listener,
 * which logs it and passes it to PushServiceController.savePushToken, storing a null result as an
 * empty string.
 */
package com.briririo.bosmapush

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.vlog.ViseLog

object FCMManager {
    fun getToken(): String? {
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                ViseLog.e("Fetching FCM registration token failed: ", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            ViseLog.i("token:$token")
            PushServiceController.savePushToken("fcm", token ?: "")
        }
        // Always returns null, because the token is only known once the listener runs.
        return null
    }
}
