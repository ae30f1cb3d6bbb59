/*
 * Sets up Firebase and logs analytics events through FirebaseAnalyticsInterface. init must run
 * first. It initializes FirebaseApp, stores the Analytics instance in a lateinit field that
 * appStart reads, and tags Crashlytics reports with the signed-in user's profile and the install
 * channel. appStart then logs the launch event with a current-time parameter.
 */
package com.briririo.smarthome.push.analytics

import android.content.Context

import com.briririo.smarthome.Session
import com.briririo.smarthome.notificationpush.analytics.Event
import com.briririo.smarthome.notificationpush.analytics.FirebaseAnalyticsInterface
import com.briririo.smarthome.notificationpush.analytics.Param
import com.briririo.smarthome.utils.PackageUtil
import com.briririo.smarthome.utils.DateUtil
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

object FirebaseAnalyticsHelper : FirebaseAnalyticsInterface {

    /**
     * This is set only by init. Calling appStart before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun init(application: Context,isLogout:Boolean) {
        // FirebaseApp has to be initialized before Firebase.analytics and Firebase.crashlytics are
        // fetched below.
        FirebaseApp.initializeApp(application)
        firebaseAnalytics = Firebase.analytics
        Firebase.crashlytics.run {
            // When getUserInfo returns null, or a field is null, each key is set to an empty
            // string instead.
            val userInfo = Session.getUserInfo()
            setCustomKey("email", userInfo?.email ?: "")
            setCustomKey("nickName", userInfo?.nickName ?: "")
            setCustomKey("phone", userInfo?.mobile ?: "")
            setCustomKey("uid", userInfo?.uid ?: "")
            setCustomKey("countryCode", userInfo?.phonecode ?: "")
            setCustomKey("channel", PackageUtil.getChannel(application))
        }

    }

    override fun appStart() {
        // The launch time comes from DateUtil.getCurrentTime() when the event is logged, not at init.
        firebaseAnalytics.logEvent(Event.APP_LAUNCH, ParametersBuilder().apply {
            param(Param.LAUNCH_TIME, DateUtil.getCurrentTime())
        }.bundle)
    }

    override fun loginEvent(loginType: String) {

    }

}
