/*
 * Drives the login screen through the UserCenterScreens steps against the TestCloud server. The
 * cases are a wrong password, empty fields, the password eye, and a stored session that sends the
 * next splash start home. Every test that logs in first signs up and activates the account through
 * the app, and each test uses its own e-mail address.
 */
package com.briririo.smarthome.compusercenter

import android.text.InputType
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.compsplash.SplashActivity
import com.briririo.smarthome.compusercenter.UserCenterScreens.awaitRoute
import com.briririo.smarthome.compusercenter.UserCenterScreens.dialogMessage
import com.briririo.smarthome.compusercenter.UserCenterScreens.logIn
import com.briririo.smarthome.compusercenter.UserCenterScreens.signUp
import com.briririo.smarthome.compusercenter.UserCenterScreens.startAtLogin
import com.briririo.smarthome.compusercenter.UserCenterScreens.tapDialogButton
import com.briririo.smarthome.compusercenter.UserCenterScreens.type
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.RouteRecorder
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginTest {

    /** A wrong password: the app shows the cloud's error and stays on the login screen. */
    @Test
    fun aWrongPasswordShowsTheError() {
        val login = startAtLogin()
        signUp(login, "bob.login@example.com", "Harbour77")

        // The password differs from the signed-up one by a single character, so the account exists
        // and only the password is wrong.
        logIn(login, "bob.login@example.com", "Harbour78")
        assertEquals("The account or password is incorrect", dialogMessage())
        // The failed login stored no token; isNullOrEmpty accepts both a cleared token and one
        // never set.
        assertTrue(MKDataUtil.getToken().isNullOrEmpty())
        assertFalse(login.isFinishing)
    }

    /** Empty fields are caught by the app before anything is sent. */
    @Test
    fun anEmptyFieldIsCheckedByTheApp() {
        val login = startAtLogin()
        // Counts the login requests already on the shared server before these attempts, so the
        // final check compares against this baseline rather than against zero.
        val logins = TestCloud.server.requests.count { it.path == "api/global/user/login" }
        logIn(login, "", "Harbour77")
        assertEquals(login.getString(R.string.key_userCenter_error_account_void), dialogMessage())
        // The first error dialog is dismissed before the second attempt. Otherwise dialogMessage
        // could read the first message still showing.
        tapDialogButton(R.id.btnDialogOk)

        logIn(login, "carol.login@example.com", "")
        assertEquals(login.getString(R.string.key_userCenter_error_password_void), dialogMessage())
        assertEquals(logins, TestCloud.server.requests.count { it.path == "api/global/user/login" })
    }

    /** The eye beside the password shows it as text the keyboard still types into. */
    @Test
    fun theEyeShowsThePasswordAsText() {
        val login = startAtLogin()
        type(login, R.id.ciUserCenterLoginPassword, "Harbour77")
        val password = login.findViewById<CommonItem>(R.id.ciUserCenterLoginPassword)
        password.ivCommonItemRight!!.performClick()
        // The condition never holds, so runUntil spends its whole 200 bound and lets the click's
        // pending work run.
        AppDriver.runUntil(200) { false }

        // Expected: the text class combined with the visible-password variation. The field shows
        // plain text while keeping a password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.etCommonItem!!.inputType)
    }

    /** With the session stored by a login, the next start goes from the splash to home. */
    @Test
    fun aStoredSessionStartsAtHome() {
        val login = startAtLogin()
        signUp(login, "dave.login@example.com", "Meadow2024")
        logIn(login, "dave.login@example.com", "Meadow2024")
        awaitRoute("/home/activity")

        // The routes asked before this second start are counted so awaitRoute looks only at what
        // the new splash start asks for. The login's own /home/activity request would otherwise
        // satisfy the wait.
        val before = RouteRecorder.asked.size
        AppDriver.start(SplashActivity::class.java)
        awaitRoute("/home/activity", before)
    }
}
