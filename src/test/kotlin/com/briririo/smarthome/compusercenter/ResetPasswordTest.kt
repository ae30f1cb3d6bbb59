/*
 * Runs the forgotten-password flow through the app. It signs an account up, opens the reset screen
 * from login, enters the e-mailed reset code and a new password twice, and then logs in with the
 * new password, expecting the home route. The LoginActivity from startAtLogin stays underneath the
 * reset screen and is reused for the final login.
 */
package com.briririo.smarthome.compusercenter

import com.briririo.smarthome.R
import com.briririo.smarthome.compusercenter.UserCenterScreens.awaitCode
import com.briririo.smarthome.compusercenter.UserCenterScreens.awaitRoute
import com.briririo.smarthome.compusercenter.UserCenterScreens.logIn
import com.briririo.smarthome.compusercenter.UserCenterScreens.signUp
import com.briririo.smarthome.compusercenter.UserCenterScreens.startAtLogin
import com.briririo.smarthome.compusercenter.UserCenterScreens.tap
import com.briririo.smarthome.compusercenter.UserCenterScreens.type
import com.briririo.smarthome.compusercenter.UserCenterScreens.typeCode
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ResetPasswordTest {

    /** Forgotten password: the e-mailed code, a new password, then log in with it. */
    @Test
    fun resetThePasswordAndLogInWithTheNewOne() {
        val email = "erin.reset@example.com"
        val login = startAtLogin()
        signUp(login, email, "Orchard11")

        tap(login, R.id.tvUserCenterForgetPSW)
        // The reset screen is whatever activity the forget tap started; it is built and resumed
        // through AppDriver.follow.
        val reset = AppDriver.follow(AppDriver.nextStartedActivity()!!).get()
        type(reset, R.id.ciRecoverPwdAccount, email)
        tap(reset, R.id.btnRecoverPwdNext)
        // awaitCode waits for the first mail to this address with purpose reset, then reads its
        // code from the account module.
        typeCode(reset, awaitCode(email, "reset"))
        type(reset, R.id.ciSetPwd, "Orchard22")
        type(reset, R.id.ciSetRepwd, "Orchard22")
        tap(reset, R.id.btnSetPwdSave)
        tap(reset, R.id.btnPwdResult)
        // The result button closes the reset screen, leaving the login screen in front for the
        // last step.
        assertTrue(reset.isFinishing)

        logIn(login, email, "Orchard22")
        awaitRoute("/home/activity")
    }
}
