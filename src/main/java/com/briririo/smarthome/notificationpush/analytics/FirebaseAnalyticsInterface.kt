/*
 * Declares the analytics calls that FirebaseAnalyticsHelper implements for app launch and login.
 */
package com.briririo.smarthome.notificationpush.analytics

interface FirebaseAnalyticsInterface {

    fun appStart()

    fun loginEvent(loginType:String)
}
