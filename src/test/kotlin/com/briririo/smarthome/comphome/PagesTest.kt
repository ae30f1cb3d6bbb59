package com.briririo.smarthome.comphome

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

@RunWith(AppTestRunner::class)
class PagesTest {

    private fun shownWebView(view: View): WebView? = when {
        !view.isShown -> null
        view is WebView -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownWebView(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** The page the web view shown now loads, once it loads one. */
    private fun loadedPage(activity: android.app.Activity, prefix: String): String {
        AppDriver.runUntil { shownWebView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl?.startsWith(prefix) } == true }
        val url = shownWebView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        assertTrue("the web view loads $url, not a page of $prefix", url?.startsWith(prefix) == true)
        return url!!
    }

    /** What the stand-in serves at [url] (the page the web view shows). */
    private fun served(url: String): String =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }

    /** The page in [web] calls the app's bridge handler [handler] with [data]. */
    private fun pageCalls(web: WebView, handler: String, data: String) {
        val queue = JSONArray().put(JSONObject().put("handlerName", handler).put("data", data)).toString()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8"))
    }

    /**
     * The side menu's announcements and store open their pages from the stand-in in the app's
     * web views (the announcements with the session's token, the store at the address login gave);
     * the store page's script asks the app to link the account, which the user accepts; the menu's
     * FAQ opens the FAQ address login gave in the phone's browser.
     */
    @Test
    fun announcementsStoreAndFaqOpenTheirPages() {
        val home = HomeScreens.startAtHome("erin.pages@example.com")
        tapText(home, home.getString(R.string.key_home_menu_announcement_label))
        val promotion = loadedPage(home, TestCloud.server.url("static") + "promotion/index.html?token=")
        assertTrue(served(promotion).contains("New doorbell chimes are out."))
        // the page opens a promotion in a web page of its own; back from it, a link the page opens in itself loads there
        val promotionWeb = shownWebView(home.window.decorView)!!
        pageCalls(promotionWeb, "openPromotionUrl", TestCloud.server.url("static") + "promotion/chimes.html")
        HomeScreens.opened().finish()
        HomeScreens.closed()
        val link = TestCloud.server.url("static") + "promotion/index.html?page=2"
        pageCalls(promotionWeb, "openUrl", JSONObject().put("url", link).put("target", "self").toString())
        assertEquals(link, shadowOf(promotionWeb).lastLoadedUrl)

        tapText(home, home.getString(R.string.key_home_menu_store_label))
        val store = loadedPage(home, TestCloud.server.url("store"))
        assertTrue(served(store).contains("Smart lock, 20% off"))
        val ask = JSONObject().put("title", "Link your account").put("content", JSONArray().put("Your name")).put("authorizationParams",
            JSONObject().put("appid", "store").put("redirect_uri", store + "linked").put("response_type", "code").put("scope", "profile").put("state", "s1").put("uuid", "u1"))
        pageCalls(shownWebView(home.window.decorView)!!, "authorize", ask.toString())
        UserCenterScreens.tapDialogButton(R.id.btnOk)
        loadedPage(home, store + "linked?code=")

        // The menu's FAQ opens in the phone's browser.
        val faqUrl = TestCloud.server.url("static") + "faq/index.html"
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(home.packageManager).addActivityIfNotPresent(browser)
        shadowOf(home.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
        tapText(home, home.getString(R.string.key_menu_about_item_faq))
        val opened = AppDriver.nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(faqUrl, opened?.dataString)
        assertTrue(served(faqUrl).contains("How do I reset the lock?"))
    }

    /**
     * The store page asks to link the account; the store's authorisation host cannot be reached
     * when the user accepts, so the app closes its loading and says the network is not available.
     */
    @Test
    fun linkingTheStoreWithoutAConnectionSaysSo() {
        val home = HomeScreens.startAtHome("erin.storelink@example.com")
        tapText(home, home.getString(R.string.key_home_menu_store_label))
        val store = loadedPage(home, TestCloud.server.url("store"))
        val ask = JSONObject().put("title", "Link your account").put("content", JSONArray().put("Your name")).put("authorizationParams",
            JSONObject().put("appid", "store").put("redirect_uri", store + "linked").put("response_type", "code").put("scope", "profile").put("state", "s1").put("uuid", "u1"))
        pageCalls(shownWebView(home.window.decorView)!!, "authorize", ask.toString())
        AppDriver.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnOk) != null }
        MKDataUtil.putUserInfo(MKDataUtil.getUserInfo(UserInfoResult::class.java)!!.apply { oauthUrl = "http://127.0.0.1:1/" })
        UserCenterScreens.tapDialogButton(R.id.btnOk)
        assertEquals(home.getString(R.string.key_common_error_network), UserCenterScreens.dialogMessage())
        assertTrue("the loading is closed", UserCenterScreens.loadingClosed())
    }
}
