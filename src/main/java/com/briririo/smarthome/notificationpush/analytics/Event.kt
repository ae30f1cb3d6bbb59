/*
 * Event name constants passed as the name argument to Firebase Analytics logEvent.
 */
package com.briririo.smarthome.notificationpush.analytics

object Event {

    //app启动
    const val APP_LAUNCH = "app_launch"
}
