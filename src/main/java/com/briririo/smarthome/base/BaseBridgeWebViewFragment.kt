/*
 * Puts the shared bridge web view setup into a fragment. initData reads the view from the inflated
 * layout, stores it in mWebView and configures it through the helper. Only the toast callback is
 * wired; title, navigation and share requests from the page go to empty lambdas. Load events are
 * forwarded to three abstract methods the subclass implements.
 */
package com.briririo.smarthome.base

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.briririo.bridgemodule.jsbridge.BSBridgeWebView
import com.briririo.smarthome.bapplication.R
import kotlinx.android.synthetic.main.fragment_base_bridge_webview.view.*

abstract class BaseBridgeWebViewFragment : BaseFragment() {
    // Nullable because it is read from view, which is null until the fragment's layout exists.
    var mWebView: BSBridgeWebView ? = null
    private val webViewInitUtils = BaseBridgeWebViewInitUtils()

    override fun layoutId(): Int {
        return R.layout.fragment_base_bridge_webview
    }

    override fun initData() {
        mWebView = view?.bridgeWebView
        initWebView()
    }

    // When the fragment has no context, configuration is skipped, but the callbacks are still
    // registered on the helper.
    private fun initWebView() {
        //初始化webview配置信息
        context?.let { webViewInitUtils.initData(it, view?.bridgeWebView as BSBridgeWebView) }
        //基类回调
        webViewInitUtils.registerBaseCallBack(
                { message ->showTopToast(message)},
                { },
                { },
                { }
        )
        //加载回调
        webViewInitUtils.registerLoadCallBack(
                { webView, url, bitmap -> onPageStartedCallback(webView, url,bitmap)},
                { webView, message -> onPageFinishedCallback(webView, message ) },
                { webView, request, webResourceError->onReceivedErrorCallback(webView, request, webResourceError)  }
        )
    }


    /**
     * WebViewClient浏览器加载回调(onPageStarted)
     */
    abstract fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?)

    /**
     * WebViewClient浏览器加载回调(onPageFinished)
     */
    abstract fun onPageFinishedCallback(view: WebView?, url: String?)

    /**
     * WebViewClient浏览器加载回调(onReceivedError)
     */
    abstract fun onReceivedErrorCallback(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

}
