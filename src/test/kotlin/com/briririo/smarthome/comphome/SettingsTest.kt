/*
 * Drives the app settings reached from the home side menu, checking each step against the test
 * cloud's records and the app's stored language. The push-sound row must first show what the cloud
 * already holds, and a new ring picked by the user must reach the cloud. The language dialog's
 * choice is stored and brings up a new home activity. The about page shows a version, and its
 * change-log row opens a web view whose loaded URL is fetched over HTTP to prove the page exists
 * on the test server.
 */
package com.briririo.smarthome.comphome

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.R
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.comphome.HomeScreens.awaitText
import com.briririo.smarthome.comphome.HomeScreens.tapId
import com.briririo.smarthome.comphome.HomeScreens.tapText
import com.briririo.smarthome.comphome.HomeScreens.texts
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsTest {

    /**
     * The app settings show the ring the account has on the stand-in; the user picks
     * another ring, then a language; the about page shows the version and opens the change log
     * in the web view from the stand-in.
     */
    @Test
    fun ringToneLanguageAndAbout() {
        val home = HomeScreens.startAtHome("erin.settings@example.com")
        // The account's ring as another of its phones left it.
        HomeScreens.cloudCall("api/user/setPushSound", mapOf("pushSound" to "bubble"))
        tapText(home, home.getString(R.string.key_home_menu_appSetting_label))
        val bubble = home.getString(R.string.key_userCenter_info_notification_ring_bubble)
        // The settings row is filled asynchronously from the cloud, so the test waits for the text
        // before asserting it.
        AppDriver.runUntil { home.findViewById<CustomSettingItem>(R.id.csiRingNotification)?.rightTextView?.text?.toString() == bubble }
        assertEquals(bubble, home.findViewById<CustomSettingItem>(R.id.csiRingNotification).rightTextView?.text?.toString())

        tapId(home, R.id.csiRingNotification)
        val rings = HomeScreens.opened()
        tapText(rings, rings.getString(R.string.key_userCenter_info_notification_ring_bird_song))
        // The cloud is polled until the new ring is stored; the assert after it then checks the
        // exact JSON pair rather than just the name.
        AppDriver.runUntil { "\"bird_song\"" in HomeScreens.cloudCall("api/user/getPushSound") }
        assertTrue(HomeScreens.cloudCall("api/user/getPushSound").contains("\"pushSound\":\"bird_song\""))
        HomeScreens.back()

        tapId(home, R.id.csiMultipleLanguages)
        tapText(home, home.getString(R.string.key_menu_language_Simplified_Chinese))
        tapId(home, R.id.btnSure)
        // Only the first two letters are compared, so a stored value such as "zh_CN" still gives
        // "zh"; a null language gives null and fails.
        assertEquals("zh", MKDataUtil.getCurrentLanguage()?.take(2))
        // The language change leaves a fresh home activity on top, and the rest of the test works
        // on it instead of the old one.
        val again = HomeScreens.opened()
        assertTrue(again is com.briririo.smarthome.comphome.home.HomeActivity)

        // The about page is the menu's last row: the user scrolls the menu down to it.
        AppDriver.runUntil(1500) { false }
        // A RecyclerView only binds rows near the screen, so position 9 is scrolled in first;
        // otherwise the about label would not be found.
        again.findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView).scrollToPosition(9)
        tapText(again, again.getString(R.string.key_home_menu_about_label))
        AppDriver.runUntil { again.findViewById<android.widget.TextView>(R.id.tvAboutVersion)?.isShown == true }
        assertTrue(texts(again).toString(), again.findViewById<android.widget.TextView>(R.id.tvAboutVersion).text.isNotEmpty())
        tapId(again, R.id.csiUpdateLog)
        val web = HomeScreens.opened()
        // Waits until the web view inside the opened activity has been given a URL; Robolectric's
        // WebView records the URL without loading it.
        val page = AppDriver.runUntil { web.window.decorView.findWebView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(web.window.decorView.findWebView()!!).lastLoadedUrl
        // The change log must come from the test server's "ota" path, not from any other host.
        assertTrue(url, url.startsWith(TestCloud.server.url("ota")))
        // The page is fetched with a separate OkHttp client because the shadowed web view never
        // downloads it.
        val notes = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        assertTrue(notes.use { it.isSuccessful && it.body!!.string().contains("Release notes") })
    }

    /**
     * Searches depth-first and returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private fun android.view.View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findWebView() }.firstOrNull()
        else -> null
    }
}
