/*
 * Signs up and activates an account through the app, logs in, and then checks what the login
 * stored. The account module maps the stored token back to the e-mail address. Session's user info
 * carries that account and the test cloud's user URL as its server.
 */
package com.briririo.smarthome.compusercenter

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.compusercenter.UserCenterScreens.accounts
import com.briririo.smarthome.compusercenter.UserCenterScreens.awaitRoute
import com.briririo.smarthome.compusercenter.UserCenterScreens.logIn
import com.briririo.smarthome.compusercenter.UserCenterScreens.signUp
import com.briririo.smarthome.compusercenter.UserCenterScreens.startAtLogin
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SignUpTest {

    /** Sign up, activate with the e-mailed code, log in: the session is stored and home is next. */
    @Test
    fun signUpActivateAndLogIn() {
        val email = "alice.signup@example.com"
        val login = startAtLogin()
        signUp(login, email, "Garden2024")
        // signUp has already entered the activation code, so the account module has the address
        // marked activated before any login.
        assertTrue(accounts.accounts.getValue(email).activated)

        logIn(login, email, "Garden2024")
        awaitRoute("/home/activity")
        // The token in MKDataUtil must be one the account module issued for this address, read
        // from its sessions map.
        assertEquals(email, accounts.sessions[MKDataUtil.getToken()])
        assertEquals(email, Session.getUserInfo()?.account)
        assertEquals(TestCloud.server.url("user"), Session.getUserInfo()?.svr)
        // The login screen finishes once it has routed home.
        assertTrue(login.isFinishing)
    }
}
