/*
 * Drives Firebase push handling. deliver builds a RemoteMessage from extras and hands it to a
 * newly created MyFirebaseMessagingService. Tests then read the posted notification through
 * Robolectric's NotificationManager shadow and tap it through its PendingIntent. They check which
 * routes RouteRecorder saw and which requests reached TestCloud. RouteRecorder.asked is shared, so
 * tests that check routes clear it first. Each test signs in through PushScreens before
 * delivering.
 */
package com.briririo.smarthome.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briririo.bosmapush.MyFirebaseMessagingService
import com.briririo.logger.logcat.BSLogcatDetailActivity
import com.briririo.smarthome.R
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.notificationpush.PushDispenseActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import com.briririo.smarthome.testing.TestCloud
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.cloud.MaterialModule
import stub.cloud.PushModule

@RunWith(AppTestRunner::class)
class PushTest {

    private val pushes: PushModule get() = TestCloud.server.module(PushModule::class.java)
    private val app get() = RuntimeEnvironment.getApplication()

    /** Firebase hands the app a RemoteMessage built from the message's intent extras: its data keys plus Google's own. */
    private fun deliver(data: Map<String, String>) {
        val extras = Bundle().apply {
            putString("from", "1234567890")
            // nanoTime gives each delivered message its own id.
            putString("google.message_id", "0:${System.nanoTime()}")
            putLong("google.sent_time", System.currentTimeMillis())
            // Data keys go in last, so a data key with one of the names above replaces that value.
            data.forEach { (key, value) -> putString(key, value) }
        }
        // A new service instance handles each message.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(extras))
    }

    private fun awaitNotification(title: String): Notification {
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppDriver.runUntil { manager.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == title } }
        // first throws if no notification with that title appeared before runUntil gave up.
        return manager.allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == title }
    }

    /** Taps the notification while the app is open: its PendingIntent opens the push dispatch screen. */
    private fun tap(notification: Notification): Activity {
        // An activity is started first so the app is open when the notification is tapped.
        AppDriver.start(BSLogcatDetailActivity::class.java)
        val intent = shadowOf(notification.contentIntent).savedIntent
        // Resolves the saved Intent through the package manager; !! throws if no activity handles
        // it.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(PushDispenseActivity::class.java.name, target.name)
        // setClassName gives the Intent the explicit component that follow requires.
        return AppDriver.follow(Intent(intent).setClassName(app, target.name)).get()
    }

    private fun awaitRoute(path: String) {
        AppDriver.runUntil { path in RouteRecorder.asked }
        // The message lists every route asked, for diagnosing a wrong route.
        assertTrue("the app did not ask for $path (asked: ${RouteRecorder.asked})", path in RouteRecorder.asked)
    }

    /** A camera alarm arrives: the app's notification shows it, and its tap looks the event up and opens playback. */
    @Test
    fun anAlarmPushNotifiesAndItsTapOpensThePlayback() {
        RouteRecorder.asked.clear()
        val uid = PushScreens.signedIn("paula.push@example.com")
        val camera = PushScreens.devices.bind(uid, "010501", "Garage")
        PushScreens.refreshDevices(uid)

        // Sends an alarm for the camera's pid, with the title "Garage" and the text "Motion
        // detected" checked below.
        deliver(pushes.alarm(camera.pid, "10", "Garage", "Motion detected"))
        val notification = awaitNotification("Garage")
        assertEquals("Motion detected", notification.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(notification.channelId.startsWith("briririo_event_notification_"))

        val dispatch = tap(notification)
        awaitRoute("/playback/activity")
        // The tap looked the event up by calling this path on the test cloud.
        assertTrue(TestCloud.server.requests.any { it.path == "api/ipcdata/infoWithTag" })
        // The dispatch screen finishes itself once it has routed.
        AppDriver.runUntil { dispatch.isFinishing }
    }

    /**
     * With the app open, a doorbell ring asks at once whether to watch; "watch" opens the dispatch
     * screen, which sends a ring without a recording to the doorbell's live view. An invitation's
     * tap goes home.
     */
    @Test
    fun theDispatchRoutesByMessageType() {
        RouteRecorder.asked.clear()
        val uid = PushScreens.signedIn("pedro.route@example.com")
        val doorbell = PushScreens.devices.bind(uid, "010501", "Front door")
        PushScreens.refreshDevices(uid)
        AppDriver.start(BSLogcatDetailActivity::class.java)

        // durtTime = null sends the ring without a recording; that is what routes it to the live
        // view.
        deliver(pushes.alarm(doorbell.pid, "60", "Front door", "Someone is ringing", durtTime = null, tagTypes = listOf(60)))
        // Confirms the in-app dialog's OK, the "watch" choice.
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        awaitRoute("/push_dispense/activity")
        // follow builds the screen the app started; !! throws if it started none.
        AppDriver.follow(AppDriver.nextStartedActivity()!!)
        awaitRoute("/doorbell_liveView/activity")

        deliver(pushes.familyInvite("F100", "Invitation", "Ana invites you to her home"))
        // Dismisses the dialog for the invitation so its notification can be tapped instead.
        UserCenterScreens.tapDialogButton(R.id.btnDialogCancel)
        tap(awaitNotification("Invitation"))
        awaitRoute("/home/activity")
    }

    /** A new Firebase token is uploaded with the phone's details while logged in. */
    @Test
    fun aNewTokenIsUploaded() {
        val uid = PushScreens.signedIn("pia.token@example.com")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        val material = TestCloud.server.module(MaterialModule::class.java)
        // Reads pushInfo under the module's lock, because the upload is recorded on another
        // thread.
        AppDriver.runUntil { synchronized(material) { material.pushInfo[uid] } != null }
        val upload = synchronized(material) { material.pushInfo[uid] }!!
        assertEquals("fcm-token-1", upload["deviceToken"])
        assertEquals("fcm", upload["region"])
        assertEquals("2", upload["deviceType"])
    }
}
