/*
 * Sends requests through an OkHttp client whose only interceptor is HeaderInterceptor, and reads
 * the headers that reach a MockWebServer. Setup puts an app secret in the manifest metadata and
 * stores a token in MMKV. The tests then check the signing headers on an /sdk/ path and the token
 * header elsewhere. A last test pins SignUtil.getSign's output for fixed inputs.
 */
package com.briririo.api.lab.interceptor

import android.app.Application
import android.os.Bundle
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.common.SignUtil
import com.briririo.storage.module.ModuleMMKv
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.security.MessageDigest

/** Calls under /sdk/ are signed with the app secret from the manifest; all others carry the token. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HeaderInterceptorSignTest {
    private val server = MockWebServer()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Replaces the app's manifest metadata with a bundle holding only the app secret,
        // "test-secret".
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putString("com.briririo.smarthome.appsecret", "test-secret") }
        // Points UrlConfig at the application whose metadata was just replaced.
        UrlConfig.mApplication = app
        // MMKV is initialised first because putToken writes to it.
        ModuleMMKv.getInstance().init(app)
        MKDataUtil.putToken("token-1")
        server.start()
        // HeaderInterceptor is the only interceptor, so every header checked below comes from it.
        client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Queues one reply, sends a GET, closes the response, and returns the request as the server
     * recorded it.
     */
    private fun get(path: String) = server.enqueue(MockResponse().setBody("{}")).let {
        client.newCall(Request.Builder().url(server.url(path)).build()).execute().close()
        server.takeRequest()
    }

    @Test
    fun sdkCallIsSignedOverNonceAndTimestampWithTheSecret() {
        val request = get("/smart-global/sdk/device/list")

        val nonce = request.getHeader("nonce")!!
        val timestamp = request.getHeader("timestamp")!!
        // The nonce is 8 characters long.
        assertEquals(8, nonce.length)
        val md5 = MessageDigest.getInstance("MD5")
            .digest("nonce=$nonce&timestamp=${timestamp}test-secret".toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(md5, request.getHeader("sign"))
        assertEquals("com.briririo.smarthome", request.getHeader("appPackage"))
        // Signed /sdk/ calls carry no token.
        assertNull(request.getHeader("token"))
    }

    @Test
    fun otherCallCarriesTheTokenAndNoSignature() {
        val request = get("/smart-global/api/family/list")

        assertEquals("token-1", request.getHeader("token"))
        assertNull(request.getHeader("sign"))
        // Without a signature there is no nonce either, since the nonce exists only to be signed.
        assertNull(request.getHeader("nonce"))
    }

    @Test
    fun signSkipsEmptyValues() {
        // md5("a=1&c=3" + "k")
        assertEquals(
            "9182ffe952ef73ef7040d7e34a23cbf7",
            SignUtil.getSign(linkedMapOf("a" to "1", "b" to "", "c" to "3"), "utf-8", "k")
        )
        // md5("nonce=abcd1234&timestamp=1700000000" + "test-secret")
        assertEquals(
            "0c8ec2186b605d95caf8e96922211ed3",
            SignUtil.getSign(linkedMapOf("nonce" to "abcd1234", "timestamp" to "1700000000"), "utf-8", "test-secret")
        )
    }
}
