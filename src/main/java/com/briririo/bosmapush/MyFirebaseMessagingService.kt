/*
 * Handles FCM callbacks. A new token is saved through PushServiceController, followed by a call
 * into the router service registered at the delete-token path. A data message is copied key by key
 * into a PushParameterBean and handed to CommonPushController to post a notification.
 */
package com.briririo.bosmapush

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.base.wiget.apkupdater.exception.IllegalCallException
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.notificationpush.CommonPushController
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.vlog.ViseLog

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ViseLog.i("onNewToken: $token")
        PushServiceController.savePushToken("fcm", token)
        // Navigation resolves the provider registered for this path, and the result is cast to
        // RouterService; the cast throws if anything else is returned. The vararg call passes a
        // single null argument.
        ARouter.getInstance().build("/delete_google_token/delete").navigation().let { navigation->
            (navigation as RouterService).stopService(null)
        }
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            ViseLog.i("remoteMessage :" + data)
            // Each field is read by key from the data map, so a key the message lacks leaves that
            // field null.
            val pushParameterBean = PushParameterBean().apply {
                category = data["category"]
                token = data["token"]
                body = data["body"]
                title = data["title"]
                mediaUrl = data["mediaUrl"]
                devicePid = data["devicePid"]
                occurTime = data["occurTime"]
                offset = data["offset"]
                alarmType = data["alarmType"]
                durtTime = data["durtTime"]
                pid = data["pid"]
                familyId = data["familyId"]
                beginTime = data["beginTime"]
                sound = data["sound"]
                gatewayPid = data["gatewayPid"]
                endpointPid= data["endpointPid"]

            }
            // An IllegalCallException from posting is logged and the message is dropped; any other
            // exception propagates out of onMessageReceived.
            try {
                CommonPushController.sendPushNotification(pushParameterBean, applicationContext)
            } catch (e: IllegalCallException) {
                ViseLog.e(e.message)
            }
        } else {
            ViseLog.i("onMessageReceived data is null")
        }
    }

}
