/*
 * Boots the app from its launcher activity and prints where the splash screen sends it, saving
 * screenshots along the way. `launch` clears the recorded routes, starts the splash and takes its
 * screenshot. It then follows the next activity the splash started, if there is one, and
 * screenshots that too. The second test stores an account and logs it in first, so the splash sees
 * a session.
 */
package com.briririo.smarthome

import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.compsplash.SplashActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): boots the app on its host (Robolectric) with the cloud stand-in,
 * opens the launcher, lets the app go where it goes, prints the screens and writes screenshots.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHarness {
    @Test
    fun start() = launch("")

    /** With a stored session (the account logged in before), the splash hands over to home. */
    @Test
    fun startWithAStoredSession() {
        // The account must exist before logging in, since `logIn` uses the same address.
        HomeScreens.account("harness@example.com")
        HomeScreens.logIn("harness@example.com")
        launch("session-")
    }

    /**
     * `shots` prefixes the screenshot names, so the two tests don't overwrite each other's files.
     */
    private fun launch(shots: String) {
        RouteRecorder.asked.clear()
        val splash = AppDriver.start(SplashActivity::class.java).get()
        println("[start] launcher: ${splash.javaClass.name}, screenshot ${AppDriver.screenshot(splash, "${shots}1-splash")}")
        // This is null when the splash started no activity; then only the splash is reported.
        val next = AppDriver.nextStartedActivity()
        println("[start] the splash asked for: ${RouteRecorder.asked}")
        println("[start] the splash hands over to: ${next?.component?.className}")
        if (next != null) {
            val screen = AppDriver.follow(next).get()
            println("[start] reached: ${screen.javaClass.name}, screenshot ${AppDriver.screenshot(screen, "${shots}2-next")}")
        }
    }
}
