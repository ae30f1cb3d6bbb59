/*
 * Checks domain routing and the expired-token path of the app's Retrofit client against
 * MockWebServer. Setup gives the app empty manifest metadata, starts MMKV and BriririoHttp, then
 * starts two servers. Each test registers a server's URL as "user_domain", queues a JSON reply,
 * and calls CloudPlayService's video URL method. It then checks the path and body the server
 * received, or the broadcast the app sent.
 */
package com.briririo.api.lab.net

import android.app.Application
import android.os.Bundle
import com.briririo.api.lab.BriririoHttp
import com.briririo.api.lab.net.api.CloudPlayService
import com.briririo.storage.module.ModuleMMKv
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A service call carrying "Domain-Name: user_domain" goes to the URL registered under that name,
 * path included, and follows the registry when it changes; a 505 answer sends the app back to login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UrlDomainTest {
    private val first = MockWebServer()
    private val second = MockWebServer()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Empty metadata, so no app secret is configured for these calls.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle()
        ModuleMMKv.getInstance().init(app)
        BriririoHttp.getInstance().init(app)
        first.start()
        second.start()
    }

    @After
    fun tearDown() {
        first.shutdown()
        second.shutdown()
    }

    /**
     * Sends the request synchronously with a single form field pid=p1.
     */
    private fun callVideoUrl() = BriririoHttp.getInstance().create(CloudPlayService::class.java)
        .getCloudPlayerUrl(mutableMapOf("pid" to "p1")).execute()

    @Test
    fun userDomainCallGoesToTheRegisteredUrlAndFollowsItsChange() {
        // The registered URL ends in "/", so the service's relative path is appended after
        // /user-one/.
        UrlConfig.addDomainUrl("user_domain", first.url("/user-one/").toString())
        first.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"code":0,"msg":"ok","data":"https://video.example/p1.m3u8"}"""))

        val response = callVideoUrl()

        val request = first.takeRequest()
        // The registered base path /user-one/ is kept in front of the service's own path.
        assertEquals("/user-one/api/ipcdata/getVideoPresignedUrl", request.path)
        // The routing header is removed before the request leaves the client.
        assertNull(request.getHeader("Domain-Name"))
        // pid travels form-encoded in the body, not in the query.
        assertEquals("pid=p1", request.body.readUtf8())
        // The data field of the JSON reply is parsed into the response body.
        assertEquals("https://video.example/p1.m3u8", response.body()!!.data)

        // Registering the same name again replaces the URL for later calls.
        UrlConfig.addDomainUrl("user_domain", second.url("/user-two/").toString())
        second.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"code":0,"msg":"ok","data":""}"""))

        callVideoUrl()

        assertEquals("/user-two/api/ipcdata/getVideoPresignedUrl", second.takeRequest().path)
        // The first server saw only one request, so the second call did not go to the old URL.
        assertEquals(1, first.requestCount)
    }

    @Test
    fun expiredTokenAnswerBroadcastsExitToLogin() {
        UrlConfig.addDomainUrl("user_domain", first.url("/user-one/").toString())
        // Code 505 in an HTTP 200 reply is what triggers the exit.
        first.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"code":505,"msg":"token expired","data":""}"""))

        callVideoUrl()

        // Takes the most recent broadcast the app sent.
        val intent = shadowOf(app).broadcastIntents.last()
        assertEquals("com.briririo.smarthome.exit_to_login", intent.action)
        assertEquals("token expired", intent.getStringExtra("com.briririo.smarthome.extra_exit_to_login_msg"))
        // The broadcast is limited to the app's own package, so only the app receives it.
        assertEquals(app.packageName, intent.getPackage())
    }
}
