/*
 * Checks which screen the splash screen asks ARouter for at start, depending on the session stored
 * through MKDataUtil. Each test first sets or clears the stored token and user info.
 * nextScreenAsked then starts SplashActivity and returns the routes that RouteRecorder captured.
 */
package com.briririo.smarthome.compsplash

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The start reaches the splash, and the splash asks for login, or for home when a session is stored. */
@RunWith(AppTestRunner::class)
class SplashTest {

    /**
     * The recorder is cleared first, so the result holds only what this start asked for. The wait
     * ends as soon as one route is recorded, so the result holds the first routes asked, not any
     * asked later.
     */
    private fun nextScreenAsked(): List<String> {
        RouteRecorder.asked.clear()
        AppDriver.start(SplashActivity::class.java)
        AppDriver.runUntil { RouteRecorder.asked.isNotEmpty() }
        return RouteRecorder.asked
    }

    /** Stores a session the way a successful login does: the token, then the user's info. */
    private fun storeSession(token: String?, uid: String?, svr: String?) {
        // The token is written on its own and also inside the user info. Passing null for any
        // field lets a test store a partial session.
        MKDataUtil.putToken(token)
        MKDataUtil.putUserInfo(UserInfoResult().apply {
            account = "user@example.com"
            this.token = token
            this.uid = uid
            this.svr = svr
        })
    }

    @Test
    fun withoutSessionTheSplashAsksForLogin() {
        // the app's storage outlives one test in this JVM: start from no session
        MKDataUtil.putToken(null)
        MKDataUtil.putUserInfo(null)
        assertEquals(listOf("/login/activity"), nextScreenAsked())
    }

    @Test
    fun withStoredSessionTheSplashAsksForHome() {
        storeSession("token-1", "uid-1", "http://127.0.0.1:1/user/")
        assertEquals(listOf("/home/activity"), nextScreenAsked())
    }

    @Test
    fun aSessionWithoutItsServerGoesBackToLogin() {
        // A token and uid without svr still lead to login, so the splash needs the server as well
        // as the token before it goes home.
        storeSession("token-1", "uid-1", null)
        assertEquals(listOf("/login/activity"), nextScreenAsked())
    }
}
