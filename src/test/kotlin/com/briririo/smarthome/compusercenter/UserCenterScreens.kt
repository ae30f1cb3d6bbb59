package com.briririo.smarthome.compusercenter

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.compsplash.SplashActivity
import com.briririo.smarthome.compusercenter.login.LoginActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppDriver.view
import com.briririo.smarthome.testing.RouteRecorder
import com.briririo.smarthome.testing.TestCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import stub.cloud.AccountModule

/**
 * What a user does on the log in, sign up and password reset screens: types into the fields,
 * taps what a finger would tap, answers the dialogs, reads the e-mailed codes.
 */
object UserCenterScreens {

    val accounts: AccountModule get() = TestCloud.server.module(AccountModule::class.java)

    /** Starts the app from its launcher, accepts the privacy terms and returns the login screen. */
    fun startAtLogin(): LoginActivity {
        AppDriver.start(SplashActivity::class.java)
        val next = AppDriver.nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        val login = AppDriver.follow(next!!).get() as LoginActivity
        tapDialogButton(R.id.btnDialogOk)
        return login
    }

    fun type(activity: Activity, commonItemId: Int, text: String) {
        (view(activity, commonItemId) as CommonItem).etCommonItem!!.setText(text)
        AppDriver.runUntil(200) { false }
    }

    fun tap(activity: Activity, id: Int) {
        view(activity, id).performClick()
        AppDriver.runUntil(200) { false }
    }

    /** The button of a CommonItem row is its centred text. */
    fun tapItem(activity: Activity, commonItemId: Int) {
        (view(activity, commonItemId) as CommonItem).tvCommonCenterItem!!.performClick()
        AppDriver.runUntil(200) { false }
    }

    /** Types a code into the verification code boxes. */
    fun typeCode(activity: Activity, code: String) {
        val boxes = view(activity, R.id.verificationCode) as ViewGroup
        edits(boxes).first().setText(code)
        AppDriver.runUntil(200) { false }
    }

    private fun edits(group: ViewGroup): List<EditText> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is EditText -> listOf(child)
            is ViewGroup -> edits(child)
            else -> emptyList()
        }
    }

    /** Waits for the [nth] code the stand-in e-mails to [to] for [purpose] and reads it. */
    fun awaitCode(to: String, purpose: String, nth: Int = 1): String {
        AppDriver.runUntil { accounts.mails.count { it.to == to && it.purpose == purpose } >= nth }
        return accounts.lastCode(to, purpose) ?: throw AssertionError("no $purpose code was sent to $to")
    }

    /** The message of the dialog showing now (the app's OK dialog). */
    fun dialogMessage(): String? {
        AppDriver.runUntil { openDialog()?.findViewById<TextView>(R.id.tvDialogContent) != null }
        return openDialog()?.findViewById<TextView>(R.id.tvDialogContent)?.text?.toString()
    }

    /** No loading (the app's plain progress dialog) is showing. */
    fun loadingClosed() = ShadowDialog.getShownDialogs().none { it.isShowing && it.javaClass == Dialog::class.java }

    /**
     * Taps button [id] of the dialog showing last, or, with [showing], of the last one that shows
     * that text (a screen underneath, such as home, may open a dialog of its own meanwhile).
     */
    fun tapDialogButton(id: Int, showing: String? = null) {
        val dialog = {
            if (showing == null) openDialog()
            else ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.let { w -> HomeScreens.viewWithText(w.decorView, showing) } != null }
        }
        AppDriver.runUntil { dialog()?.findViewById<View>(id) != null }
        val button = dialog()?.findViewById<View>(id)
        assertNotNull("no dialog with that button", button)
        button!!.performClick()
        AppDriver.runUntil(200) { false }
    }

    /**
     * Waits for the app to ask ARouter for [path] (the screen may not be in the build yet), after
     * the [before] routes it had asked for already.
     */
    fun awaitRoute(path: String, before: Int = 0) {
        AppDriver.runUntil { RouteRecorder.asked.size > before && RouteRecorder.asked.last() == path }
        assertEquals(path, RouteRecorder.asked.drop(before).lastOrNull())
    }

    private fun openDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Signs up [email] with [password] from the login screen and activates it with the code the
     * stand-in e-mailed; returns to the login screen.
     */
    fun signUp(login: LoginActivity, email: String, password: String) {
        tap(login, R.id.ciUserCenterSignUp)
        val signUp = AppDriver.follow(AppDriver.nextStartedActivity()!!).get()
        tap(signUp, R.id.btnAreaLogin)
        type(signUp, R.id.ciUsername, "Alice")
        tap(signUp, R.id.btnUsernameSave)
        type(signUp, R.id.ciEmail, email)
        tap(signUp, R.id.btnEmailNext)
        type(signUp, R.id.ciPwd, password)
        type(signUp, R.id.ciRepwd, password)
        tap(signUp, R.id.btnSetPwdLogin)
        // sign-up e-mails a code, and the activation screen asks for a fresh one as it opens
        typeCode(signUp, awaitCode(email, "activate", 2))
        assertEquals(signUp.getString(R.string.key_userCenter_signUp_activity_activateSuccess), dialogMessage())
        tapDialogButton(R.id.btnDialogOk)
        AppDriver.runUntil { signUp.isFinishing }
    }

    fun logIn(login: LoginActivity, account: String, password: String) {
        type(login, R.id.ciUserCenterLoginAccount, account)
        type(login, R.id.ciUserCenterLoginPassword, password)
        tapItem(login, R.id.ciUserCenterLogin)
    }
}
