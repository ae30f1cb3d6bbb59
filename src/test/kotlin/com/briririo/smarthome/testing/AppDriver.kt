/*
 * Runs the Robolectric main looper by wall-clock polling and builds activities as the system
 * would. runUntil is the wait every other helper and test builds on: it idles the main looper,
 * checks the condition, then sleeps 20 ms so background threads can progress. start and follow set
 * an activity up through its lifecycle, nextStartedActivity takes intents the application has
 * started, and view and screenshot work on a shown activity.
 */
package com.briririo.smarthome.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Drives the app as the phone would: starts an activity, lets the main thread and the background
 * work (network calls to the cloud stand-in) run, and follows the activities the app starts.
 */
object AppDriver {

    private val application get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds or [timeoutMs] passes. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idle runs every main-looper task that is due, including ones those tasks post.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        // One last pass after the deadline sees work that finished during the final sleep. It
        // returns false rather than throwing, so callers assert the result themselves.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        // setup takes the activity through create, start and resume, and makes it visible.
        return controller.setup()
    }

    /** Waits for the app to start its next activity and returns that Intent (null if none). */
    /** Waits for view [id] to show in [activity] and returns it. */
    fun view(activity: Activity, id: Int): View {
        runUntil { activity.findViewById<View>(id)?.isShown == true }
        // After a timeout the view may exist but be hidden; it is returned anyway, and the error
        // is thrown only when the view is absent.
        return activity.findViewById(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}")
    }

    fun nextStartedActivity(timeoutMs: Long = 10_000): Intent? {
        var next: Intent? = null
        runUntil(timeoutMs) {
            // Each read removes the intent from the shadow's queue, so successive calls return
            // successive starts.
            next = shadowOf(application).nextStartedActivity
            next != null
        }
        return next
    }

    /** Builds the activity an Intent names, as the system would on a phone. */
    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent): ActivityController<Activity> {
        // The intent must name its component; !! throws for an implicit one.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Draws the activity's window into a PNG under target/screenshots. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // Width and height are at least 1, because createBitmap throws for a zero size before
        // layout.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot.dir system property overrides the folder.
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "$name.png")
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
