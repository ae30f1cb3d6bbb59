/*
 * Drives the JavaScript bridge from the page's side through the WebView client, with Robolectric's
 * shadow recording each URL the WebView loads. The page signals pending messages with a queue URL;
 * the client then asks the page to fetch its queue, and the page returns it in a return URL.
 * Messages from the app to the page go out as a `_handleMessageFromNative` call, which the tests
 * unescape and read as JSON. Nothing is sent before `onPageFinished`; calls made earlier are held
 * until then.
 */
package com.briririo.bridgemodule.jsbridge

import android.app.Application
import com.briririo.bridgemodule.bean.AccountModel
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/**
 * A web page asks the app for the account (getUserInfo) over the bridge and gets it back as the
 * answer to its call; the app calls the page's historyBack and gets the page's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BSBridgeWebViewTest {

    private val webView = BSBridgeWebView(RuntimeEnvironment.getApplication())
    private val client = BSBridgeWebViewClient(webView)

    /**
     * The queue URL must make the client load `_fetchQueue`, and the fetched messages must come
     * back URL-encoded as one JSON array in the return URL.
     */
    private fun pageQueue(vararg messages: String) {
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://__QUEUE_MESSAGE__/"))
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(webView).lastLoadedUrl)
        val queue = URLEncoder.encode(messages.joinToString(",", "[", "]"), "UTF-8")
        assertTrue(client.shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/$queue"))
    }

    /**
     * The message is a single-quoted JavaScript string, so escaped quotes and backslashes are
     * undone before parsing. Quotes come first, matching the order the test unescapes in.
     */
    private fun lastMessageToPage(): JSONObject {
        val url = shadowOf(webView).lastLoadedUrl
        val prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('"
        assertTrue(url, url.startsWith(prefix))
        return JSONObject(url.removePrefix(prefix).removeSuffix("');").replace("\\'", "'").replace("\\\\", "\\"))
    }

    @Test
    fun pageGetsTheAccountAsAnswerToItsCall() {
        val account = AccountModel().apply {
            // The apostrophe checks that escaping for the single-quoted string survives the round
            // trip into the page.
            token = "t0k'en"
            nickname = "Ann"
        }
        val asked = mutableListOf<String?>()
        webView.registerHandler("getUserInfo") { data, function ->
            asked.add(data)
            function.onCallBack(Gson().toJson(account))
        }
        // Marks the page as loaded; without this the answer would be held, not loaded.
        client.onPageFinished(webView, "https://example.invalid/app.html")
        pageQueue("""{"handlerName":"getUserInfo","data":"{}","callbackId":"cb_1_1"}""")

        assertEquals(listOf("{}"), asked)
        val answer = lastMessageToPage()
        // The answer carries the page's callbackId as its responseId, which is how the page
        // matches it to its call.
        assertEquals("cb_1_1", answer.getString("responseId"))
        val sent = JSONObject(answer.getString("responseData"))
        assertEquals("t0k'en", sent.getString("token"))
        assertEquals("Ann", sent.getString("nickname"))
    }

    @Test
    fun callBeforeThePageIsLoadedWaitsForIt() {
        var back: String? = null
        webView.callHandler("historyBack", "") { back = it }
        // Before the page is loaded the call is held, so the WebView has loaded nothing yet.
        assertEquals(null, shadowOf(webView).lastLoadedUrl)

        client.onPageFinished(webView, "https://example.invalid/app.html")
        val call = lastMessageToPage()
        assertEquals("historyBack", call.getString("handlerName"))

        // The page answers with the callbackId the bridge generated, and the bridge routes
        // responseData to the waiting callback.
        pageQueue("""{"responseId":"${call.getString("callbackId")}","responseData":"done"}""")
        assertEquals("done", back)
    }

    @Test
    fun callToAnUnknownHandlerIsNotAnswered() {
        client.onPageFinished(webView, "https://example.invalid/app.html")
        pageQueue("""{"handlerName":"noSuchHandler","data":"x","callbackId":"cb_2"}""")
        // The last URL is still the fetch request, so nothing was sent back to the page for a
        // handler that isn't registered.
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(webView).lastLoadedUrl)
    }
}
