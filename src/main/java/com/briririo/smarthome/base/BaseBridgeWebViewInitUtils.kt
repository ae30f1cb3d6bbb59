/*
 * Sets up a bridge web view for one host screen and passes the page's load events and JavaScript
 * bridge calls back to that host through function-typed callbacks. The host must call
 * registerBaseCallBack and registerLoadCallBack before any page loads. The web view client and the
 * bridge handlers invoke these lateinit callbacks, and reading one that is still unset throws.
 * initData stores the context and view, installs the client, and then registers the bridge
 * handlers. Plain bridge calls are dispatched by a name string, while dialog calls answer the page
 * through the callback function they are given.
 */
package com.briririo.smarthome.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.bridgemodule.JsHelper
import com.briririo.bridgemodule.jsbridge.BSBridgeWebView
import com.briririo.bridgemodule.jsbridge.BSBridgeWebViewClient
import com.briririo.bridgemodule.jsbridge.BSCallBackFunction
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.json.JSONObject

/**
 * Holds one bridge web view and its host's callbacks, so each host (BaseBridgeWebViewActivity,
 * BaseBridgeWebViewFragment) creates its own.
 */
class BaseBridgeWebViewInitUtils {
    /**
     * Set by registerBaseCallBack and invoked for the "toast" bridge call with the page's raw
     * payload string.
     */
    lateinit var needToastShowCallback: ((String) -> Unit)
    /**
     * Invoked for "setWebTitle" and also for "openWebSite" when its payload carries a title.
     */
    lateinit var updateToolbarTitleCallback: ((String) -> Unit)
    lateinit var handleNavigateCallback: ((String) -> Unit)
    lateinit var shareMessageCallback: ((String) -> Unit)

    /**
     * Set by registerLoadCallBack, and each is invoked right after the matching superclass handler
     * has run.
     */
    lateinit var onPageStartedCallback: ((WebView, String, Bitmap?) -> Unit)
    lateinit var onPageFinishedCallback: ((WebView, String) -> Unit)
    lateinit var onReceivedErrorCallback: ((WebView, WebResourceRequest, WebResourceError) -> Unit)

    /**
     * Both are assigned only in initData, and every other method reads them, so initData has to
     * run before any page event or bridge call arrives.
     */
    private lateinit var mContext: Context
    private lateinit var bridgeWebView: BSBridgeWebView

    companion object {
        /**
         * Matched against the "target" field of an openWebSite payload; self and blank both load
         * in the current view, while outside hands the URL to another app.
         */
        const val TARGET_SELF = "self"
        const val TARGET_BLANK = "blank"
        const val TARGET_OUTSIDE = "outside"

    }

    fun initData(context: Context, webView: BSBridgeWebView) {
        mContext = context
        bridgeWebView = webView

        // JavaScript has to be enabled for the page to reach the bridge handlers that
        // jsCallJavaMethod registers.
        bridgeWebView.settings?.javaScriptEnabled = true
        bridgeWebView.setBackgroundColor(Color.parseColor("#1c1c1c"))
        bridgeWebView.isLongClickable = true
        // Returning false leaves the long press unconsumed, so the web view's own long-press
        // handling still runs.
        bridgeWebView.setOnLongClickListener(View.OnLongClickListener {

            return@OnLongClickListener false
        })

        bridgeWebView.webViewClient = object : BSBridgeWebViewClient(bridgeWebView) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                ViseLog.i("url = $url")
                // The url parameter is non-null, so this check only catches an empty string, which
                // goes straight to the superclass handler.
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                // mailto and tel links are handed to the system composer or dialer. Returning true
                // keeps the web view from trying to load them itself.
                if (url.startsWith("mailto:")) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    mContext.startActivity(intent)
                    return true
                } else if (url.startsWith("tel:")) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    mContext.startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                onPageStartedCallback(view, url, favicon)

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageFinishedCallback(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                onReceivedErrorCallback(view, request, error)
            }

            // An HTTP error response only switches the background to a light colour and makes no
            // host callback.
            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                bridgeWebView.setBackgroundColor(Color.parseColor("#fafafa"))
            }
        }
        // The bridge handlers are registered once for each initData call, after the client is
        // installed.
        jsCallJavaMethod()
    }

    fun registerBaseCallBack(needToastShow: (String) -> Unit, updateToolbarTitle: (String) -> Unit, handleNavigate: (String) -> Unit, shareMessage: (String) -> Unit) {
        needToastShowCallback = needToastShow
        updateToolbarTitleCallback = updateToolbarTitle
        handleNavigateCallback = handleNavigate
        shareMessageCallback = shareMessage
    }

    fun registerLoadCallBack(onPageStarted: (WebView, String, Bitmap?) -> Unit, onPageFinished: (WebView, String) -> Unit, onReceivedError: (WebView, WebResourceRequest, WebResourceError) -> Unit) {
        onPageStartedCallback = onPageStarted
        onPageFinishedCallback = onPageFinished
        onReceivedErrorCallback = onReceivedError
    }

    private fun jsCallJavaMethod() {
        // The first lambda argument picks the action and the second is its payload string. Names
        // that are not listed fall into the empty else branch and are ignored.
        JsHelper.registerBasisJavaMethod(webView = bridgeWebView) { data, method ->
            when (data) {
                "navigateTo" -> {
                    handleNavigateCallback(method)
                }
                "setWebTitle" -> {
                    updateToolbarTitleCallback(method)
                }
                "openWebSite" -> {
                    try {
                        ViseLog.i("openUrl log = $method")
                        // Any JSON parse failure, or a missing url or target, throws a
                        // JSONException. It is caught below, so nothing is opened.
                        val paramsJson = JSONObject(method)
                        val url = paramsJson.getString("url")
                        var title: String? = null
                        // The title is read only if the raw text contains "title":, so a payload
                        // without it does not make getString throw. For example,
                        // {"url":"u","target":"self"} leaves title null and the toolbar unchanged.
                        if (method.contains("\"title\":")) {
                            title = paramsJson.getString("title")
                        }
                        // A target that matches none of the three constants falls through
                        // silently.
                        if (paramsJson.getString("target") == TARGET_SELF || paramsJson.getString("target") == TARGET_BLANK) {
                            //在同一个webview打开
                            if (title != null) {
                                updateToolbarTitleCallback(title)
                            }
                            bridgeWebView.loadUrl(url) {
                                ViseLog.i("data = $it")
                            }
                        } else if (paramsJson.getString("target") == TARGET_OUTSIDE) {
                            //在外部打开网页
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            // When no app resolves the VIEW intent, the request is dropped without
                            // feedback.
                            if (intent.resolveActivity(mContext.packageManager) != null) {
                                mContext.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                "openOfficialWebSite" -> {
                    // Opens a fixed URL in the routed web view activity, titled with the
                    // about-website string. The payload string is not used.
                    ARouter.getInstance().build("/web_view/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", "https://www.vendor-site.example")
                            .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", mContext.getString(R.string.key_menu_about_item_website))
                            .navigation()
                }
                "shareSimpleMessage" -> {
                    ViseLog.i("data = $method")
                    shareMessageCallback(method)
                }
                "toast" -> {
                    needToastShowCallback(method)
                }
                else -> {
                }
            }
        }
        // Dialog calls carry a callback function for answering the page. Only "confirm" and
        // "alert" are handled, and any other name gets no answer.
        JsHelper.registerDialogMethodByJsCall(webView = bridgeWebView) { data, paramJson, function ->
            if (data == "confirm") {
                try {
                    // A payload without "content" throws and is caught, so no dialog is shown and
                    // the page never receives a reply.
                    val confirmJson = JSONObject(paramJson)
                    val content = confirmJson.getString("content")
                    onJsConfirm(content, function)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (data == "alert") {
                try {
                    val paramsJson = JSONObject(paramJson)
                    val content = paramsJson.getString("content")
                    onJsSingleConfirm(content, function)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * js打开提示弹窗 只有一个选项(确定)
     */
    private fun onJsSingleConfirm(content: String, function: BSCallBackFunction) {
        // The page receives "OK" only from the right button. No other path answers it.
        DialogUtils.showOkDialog(mContext, content, mContext.getString(R.string.key_common_ok), object : OnDialogOkListener {
            override fun rightButton() {
                function.onCallBack("OK")
            }
        })
    }

    /**
     * js实现弹窗 两个选项（取消、确定）
     */
    private fun onJsConfirm(content: String, function: BSCallBackFunction) {
        val cancel = mContext.getString(R.string.key_common_cancel)
        val ok = mContext.getString(R.string.key_common_ok)

        // The cancel label is passed before the ok label. The right button replies "CONFIRM" and
        // the left button replies "CANCEL".
        DialogUtils.showOkCancelDialog(mContext, content, cancel, ok, object : OnDialogOkCancelListener {
            override fun rightButton() {
                function.onCallBack("CONFIRM")
            }

            override fun leftButton() {
                function.onCallBack("CANCEL")
            }
        })
    }
}
