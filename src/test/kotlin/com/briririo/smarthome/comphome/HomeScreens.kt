/*
 * Shared Robolectric helpers that carry a test from account setup to home and then act on screens
 * the way a user would. Setup runs account, then the optional before hook, then logIn over HTTP,
 * then SplashActivity, and finally home(). The private stack mirrors the back stack, so opened()
 * and closed() can pause, stop, destroy and restart activities in the right order and hand results
 * back. Taps go through pause(), which moves the main clock past the app's one-second tap guard.
 * The finders poll with AppDriver.runUntil before searching the view tree by text, skipping every
 * view that is not shown.
 */
package com.briririo.smarthome.comphome

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.cipher.MD5
import com.briririo.smarthome.Session
import com.briririo.smarthome.compsplash.SplashActivity
import com.briririo.smarthome.comphome.home.HomeActivity
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.RouteRecorder
import org.robolectric.android.controller.ActivityController
import com.briririo.smarthome.testing.TestCloud
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import stub.cloud.AccountModule
import stub.cloud.DeviceListModule
import stub.cloud.FamilyModule
import stub.cloud.SceneModule
import java.util.UUID

/**
 * What a user does from the home screen on: has an account on the stand-in, is logged in (the
 * session stored as the app's login stores it), starts the app from its launcher and reaches home;
 * then reads or taps what home and the screens it opens show.
 */
object HomeScreens {

    /**
     * Getters rather than stored values: each access fetches the module from TestCloud.server, so
     * callers always work on the current server's state.
     */
    val accounts: AccountModule get() = TestCloud.server.module(AccountModule::class.java)
    val devices: DeviceListModule get() = TestCloud.server.module(DeviceListModule::class.java)
    val families: FamilyModule get() = TestCloud.server.module(FamilyModule::class.java)
    val scenes: SceneModule get() = TestCloud.server.module(SceneModule::class.java)

    /** An activated account on the stand-in, as sign up and activation leave it; returns its uid. */
    fun account(account: String, password: String = "Harbour77", nickname: String = "Erin"): String {
        // The password is stored as its MD5, the same form logIn sends, so the two match; the uid
        // is a random UUID with its dashes removed (32 hex characters).
        val a = AccountModule.Account(account, MD5.getMD5(password), nickname, "US", UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis())
        a.activated = true
        // Keyed by the lowercased account, so addresses that differ only in case replace the same
        // entry.
        accounts.accounts[account.lowercase()] = a
        return a.uid
    }

    /**
     * Logs [account] in on the stand-in's login endpoint and stores the session as LoginActivity
     * does with the answer (token, user info with its servers, the user domains).
     */
    fun logIn(account: String, password: String = "Harbour77") {
        // The password is hashed with MD5 here as in account(), which is why the default
        // "Harbour77" logs in.
        val body = FormBody.Builder().add("account", account).add("password", MD5.getMD5(password))
            .add("imei", "test-phone").add("appId", "smart").add("identity", "US").build()
        val text = OkHttpClient().newCall(
            Request.Builder().url(TestCloud.server.url("global") + "api/global/user/login").post(body).build()
        ).execute().use { it.body!!.string() }
        // The TypeToken keeps the generic BaseResult<LoginResult> type for Gson; result.data is
        // then used without a null check.
        val result: BaseResult<LoginResult> = Gson().fromJson(text, object : TypeToken<BaseResult<LoginResult>>() {}.type)
        val data = result.data
        // Token, expiry and the store and FAQ addresses are stored through MKDataUtil, which
        // PagesTest later relies on for the store and FAQ pages.
        MKDataUtil.putToken(data.token)
        MKDataUtil.putTokenExpire(data.expire)
        MKDataUtil.putStoreUrl(data.storeUrl)
        MKDataUtil.putStoreAuth(data.storeAuth)
        MKDataUtil.putFAQUrl(data.faqUrl)
        Session.setCurrentUserCountry(data.identity)
        // The user record is filled field by field from the answer: email and account are both the
        // login name, and country and identity both take data.identity.
        val user = UserInfoResult()
        user.account = account
        user.email = account
        user.password = MD5.getMD5(password)
        user.nickName = data.nickName
        user.token = data.token
        user.expire = data.expire
        user.uid = data.uid
        user.identity = data.identity
        user.country = data.identity
        user.svr = data.svr
        user.otaUrl = data.otaUrl
        user.oauthUrl = data.oauthUrl
        user.tinyuid = data.tinyuid
        user.staticUrl = data.staticUrl
        user.storeUrl = data.storeUrl
        MKDataUtil.putUserInfo(user)
        // Initialises the framework with the same record that was just stored, before the app is
        // started.
        com.briririo.base.userdata.BriririoFramework.getInstance().initializeFrameWorkWithUserInfo(user)
        // Registers the user, OTA and store-authorisation domains from the answer; the !! throws
        // if the answer leaves any of them null.
        UrlConfig.addDomainUrl("user_domain", data.svr!!)
        UrlConfig.addDomainUrl("ota_domain", data.otaUrl!!)
        UrlConfig.addDomainUrl("store_authorize_domain", data.oauthUrl!!)
    }

    /**
     * Calls the stand-in's [path] on the user domain with the logged-in token, as another phone of
     * the same account would; returns the answer's text.
     */
    fun cloudCall(path: String, params: Map<String, String> = emptyMap()): String {
        // Builds on the "user" base URL; the token and every parameter become query parameters,
        // encoded by HttpUrl (a JSON value such as scenePkg goes in percent-encoded).
        val url = (TestCloud.server.url("user") + path).toHttpUrl().newBuilder()
        url.addQueryParameter("token", MKDataUtil.getToken())
        params.forEach { (k, v) -> url.addQueryParameter(k, v) }
        // The body is read inside use, so the response is closed even if reading it fails.
        return OkHttpClient().newCall(Request.Builder().url(url.build()).build()).execute().use { it.body!!.string() }
    }

    /**
     * [account] exists, [before] puts things on it (as a device bind or another phone would), it is
     * logged in; the app starts from its launcher and the splash hands over to home.
     */
    fun startAtHome(account: String, before: (String) -> Unit = {}): HomeActivity {
        val uid = account(account)
        // The hook runs after the account exists, so it has a uid to attach devices and families
        // to, and before login and app start, so the app's first loads already see them.
        before(uid)
        logIn(account)
        AppDriver.start(SplashActivity::class.java)
        return home()
    }

    /** Home, as the app opens it next (after the splash, or after a login on the login screen). */
    fun home(): HomeActivity {
        val next = AppDriver.nextStartedActivity()
        // Fails unless the next started activity is HomeActivity; a null intent fails here before
        // the !! below.
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // Cleared so home is the only entry, dropping any splash or login controllers from
        // earlier.
        stack.clear()
        val controller = AppDriver.follow(next!!)
        stack.add(controller)
        val home = controller.get() as HomeActivity
        // The condition never holds, so this gives home up to 1500 ms to load its data.
        AppDriver.runUntil(1500) { false }
        return home
    }

    /** The screens the user has open, the top one last (as the system's back stack holds them). */
    private val stack = ArrayList<ActivityController<Activity>>()

    /**
     * Waits for the app to open its next screen and brings it up over the current one, which
     * pauses and stops as on a phone; returns the new screen.
     */
    fun opened(): Activity {
        // When nothing was started, the failure lists the last three routes recorded, which shows
        // where a tap went instead.
        val next = AppDriver.nextStartedActivity() ?: throw AssertionError("no screen was opened; routes asked: ${RouteRecorder.asked.takeLast(3)}")
        // The old top pauses and stops before the new one is created, as on a phone; with an empty
        // stack nothing is paused.
        stack.lastOrNull()?.let { it.pause(); it.stop() }
        val controller = AppDriver.follow(next)
        stack.add(controller)
        AppDriver.runUntil(500) { false }
        return controller.get()
    }

    /** Waits for the top screen to finish, destroys it and brings back the one under it. */
    fun closed(): Activity {
        // Needs at least two screens: after the top is removed, stack.last() must return the one
        // under it, or NoSuchElementException is thrown.
        val top = stack.last()
        AppDriver.runUntil { top.get().isFinishing }
        // Checked again after the wait because the wait can end without the condition holding; the
        // failure lists what the screen still shows.
        if (!top.get().isFinishing) throw AssertionError("${top.get().javaClass.simpleName} did not close: ${texts(top.get())}")
        val finished = org.robolectric.Shadows.shadowOf(top.get())
        // Result code and data are read before the activity is destroyed, so they can be delivered
        // to the screen below.
        val resultCode = finished.resultCode
        val resultData = finished.resultIntent
        top.pause(); top.stop(); top.destroy()
        stack.removeAt(stack.size - 1)
        val under = stack.last()
        // A screen opened for a result hands it back to the one under it, as the system does.
        val asked = org.robolectric.Shadows.shadowOf(under.get())
        // Only a screen that started something for a result gets one; the shadow's pending request
        // is consumed here.
        val request = asked.nextStartedActivityForResult
        if (request != null) asked.receiveResult(request.intent, resultCode, resultData)
        // restart, start, resume is the path a stopped activity takes back to the foreground.
        under.restart(); under.start(); under.resume()
        AppDriver.runUntil(500) { false }
        return under.get()
    }

    /** The user presses Back on the top screen; returns the screen shown afterwards. */
    fun back(): Activity {
        val top = stack.last().get()
        // A user's pause comes before Back just as it does before a tap.
        pause()
        top.onBackPressed()
        AppDriver.runUntil(300) { false }
        // If Back does not finish the top screen, that screen is returned and the stack is left as
        // it was.
        return if (top.isFinishing) closed() else top
    }

    /** Types [text] into the edit box of the [id] view (an EditText or the app's CommonItem row). */
    fun type(activity: Activity, id: Int, text: String) {
        // If the view never shows, typing still goes ahead on the hidden view as long as it
        // exists.
        AppDriver.runUntil { activity.findViewById<View>(id)?.isShown == true }
        val view = activity.findViewById<View>(id) ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}")
        val edit = firstEdit(view) ?: throw AssertionError("no edit box in ${activity.resources.getResourceEntryName(id)}")
        // setText replaces the whole content at once; no key events are sent.
        edit.setText(text)
        AppDriver.runUntil(200) { false }
    }

    /**
     * Depth-first in child order: returns the view itself if it is an EditText, otherwise the
     * first EditText among its descendants, or null when there is none.
     */
    private fun firstEdit(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstEdit(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Taps the [id] view of the row (list item) that shows [text], e.g. a row's button. */
    fun tapInRow(activity: Activity, text: String, id: Int) {
        pause()
        AppDriver.runUntil { viewWithText(activity.window.decorView, text) != null }
        var row: View? = viewWithText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        // Climbs from the matched text to the first ancestor that contains id; that ancestor
        // counts as the row. For example, a text whose parent also holds the delete button stops
        // at that parent.
        while (row != null && row.findViewById<View>(id) == null) row = row.parent as? View
        tap(row?.findViewById(id) ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} in the row of \"$text\""))
    }

    /** Taps the [id] view of [activity] once it shows. */
    fun tapId(activity: Activity, id: Int) {
        AppDriver.runUntil { activity.findViewById<View>(id)?.isShown == true }
        tap(activity.findViewById(id) ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}"))
    }

    /** Taps the button of the open dialog whose label is [label]. */
    fun tapDialogText(label: String) {
        // Only the newest dialog is searched, and only while it is showing; an older dialog
        // underneath is never seen.
        AppDriver.runUntil { openDialog()?.let { viewWithText(it.window!!.decorView, label) } != null }
        val dialog = openDialog() ?: throw AssertionError("no dialog open")
        var view: View? = viewWithText(dialog.window!!.decorView, label) ?: throw AssertionError("no \"$label\" on the dialog: ${texts(dialog.window!!.decorView)}")
        // Climbs to the first clickable ancestor, which is the label itself when the label is
        // clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view ?: throw AssertionError("\"$label\" cannot be tapped"))
    }

    private fun openDialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text of the toast the app showed last, or of its top tip bar (showTopToast). */
    fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    /** The shown view whose text is [text] (or starts with it). */
    fun viewWithText(root: View, text: String): TextView? = when {
        // Hidden subtrees are skipped as a whole, and the first match in depth-first order wins;
        // matching is by prefix, so "Front door" finds "Front door camera".
        !root.isShown -> null
        root is TextView && root.text.toString().startsWith(text) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /**
     * A user's pause before the next tap: the main clock moves on a second (the app ignores a tap
     * that comes within a second of the one before, counted from the device's start).
     */
    fun pause() {
        // 1100 ms, 100 ms past the one-second window, so the next tap counts; idling the main
        // looper also runs every task that falls due in that span.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
    }

    /** Taps [view] after a user's pause. */
    fun tap(view: View) {
        pause()
        view.performClick()
        // The condition never holds, so this gives the click's work up to 300 ms to run.
        AppDriver.runUntil(300) { false }
    }

    /** Waits for [text] to show in [activity] and taps it (or the nearest clickable parent). */
    fun tapText(activity: Activity, text: String) {
        // tapText pauses once itself and then clicks directly, rather than going through tap(), so
        // there is only one pause per tap.
        pause()
        AppDriver.runUntil { viewWithText(activity.window.decorView, text) != null }
        var view: View? = viewWithText(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" cannot be tapped")).performClick()
        AppDriver.runUntil(300) { false }
    }

    /** Waits until [text] shows in [activity]. */
    fun awaitText(activity: Activity, text: String) {
        AppDriver.runUntil { viewWithText(activity.window.decorView, text) != null }
        // Checked again because the wait can end at its time limit without the text appearing.
        if (viewWithText(activity.window.decorView, text) == null) throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}")
    }

    /** The texts of the drop-down last shown (a popup is a window of its own), or none if it is closed. */
    fun popupTexts(): List<String> {
        // latestPopupWindow is the last popup created in the app; once it is dismissed, the result
        // is an empty list rather than its old texts.
        val popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        if (popup == null || !popup.isShowing) return emptyList()
        return texts(popup.contentView)
    }

    /** Taps the row of the shown drop-down whose text is [text]. */
    fun tapPopupText(text: String) {
        val popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            ?: throw AssertionError("no drop-down shown")
        var view: View? = viewWithText(popup.contentView, text) ?: throw AssertionError("no \"$text\" in the drop-down: ${texts(popup.contentView)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view ?: throw AssertionError("\"$text\" cannot be tapped"))
    }

    /** Every text shown in the activity's window (what a user reads). */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Depth-first in child order, skipping hidden subtrees; buttons are included because Button is
     * a TextView.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
