/*
 * Collects the steps that the live view, event and gallery tests share on top of HomeScreens.
 * waitSeconds moves the main looper's clock forward so the app's delayed work and timeouts run in
 * test time. tapBanner finds the first clickable view in the home banner and taps it.
 * deliverResult copies a finished activity's result to the activity that started it, as the system
 * would.
 */
package com.briririo.smarthome.compliveview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.comphome.home.HomeActivity
import com.briririo.smarthome.testing.TestCloud
import org.robolectric.Shadows.shadowOf
import stub.cloud.EventModule
import java.time.Duration

/** What the live view, event and gallery tests do besides what HomeScreens does. */
object LiveScreens {

    /**
     * Looked up on the test server on every read, so it always reaches the server's event module.
     */
    val events: EventModule get() = TestCloud.server.module(EventModule::class.java)

    /**
     * Lets time pass on the phone, a second at a time, up to [seconds] or until [done] holds: the
     * app's delays and timeouts (the live view's connection attempts) run on the main clock.
     */
    fun waitSeconds(seconds: Int, done: () -> Boolean = { false }): Boolean {
        repeat(seconds) {
            // Each turn moves the main looper's clock on by one second and runs the tasks that
            // come due in it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // A short real pause gives work on other threads time to post back to the main looper
            // before done is checked.
            Thread.sleep(30)
            if (done()) return true
        }
        // Returns true early once done holds; with seconds at 0 it only checks done, without
        // moving the clock.
        return done()
    }

    /** Taps the home banner's page, which shows the first camera of the account. */
    fun tapBanner(home: HomeActivity) {
        HomeScreens.tap(firstClickable(home.findViewById(R.id.bannerView))
            ?: throw AssertionError("the banner shows no device"))
    }

    /**
     * Depth-first in child order; a clickable group is returned whole, without looking into its
     * children.
     */
    private fun firstClickable(view: View): View? = when {
        view.isClickable -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstClickable(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Hands the result [callee] set on closing to [caller], which started it for a result (as the system does). */
    fun deliverResult(caller: Activity, callee: Activity) {
        val result = shadowOf(callee)
        // Robolectric matches the callee's intent to the request the caller started it with, and
        // delivers the callee's code and data under that request.
        shadowOf(caller).receiveResult(callee.intent, result.resultCode, result.resultIntent)
        // The condition never holds, so the app runs for the full limit, letting the caller handle
        // the result.
        com.briririo.smarthome.testing.AppDriver.runUntil(300) { false }
    }

    /** Whether the [id] view of [activity] shows. */
    fun shows(activity: Activity, id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true
}
