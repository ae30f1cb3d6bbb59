/*
 * Builds a web page screen around a bridge-enabled web view. onCreate inflates the layout, and
 * initData then sets up the toolbar, stores the view and passes it to a shared setup helper. The
 * helper gets page-to-app callbacks for toasts, title, native navigation and sharing, plus load
 * callbacks forwarded to abstract methods. The toolbar navigation icon and the back key both call
 * navigationOnClickCallback.
 */
package com.briririo.smarthome.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.briririo.bridgemodule.jsbridge.BSBridgeWebView
import com.briririo.smarthome.bapplication.R
import kotlinx.android.synthetic.main.activity_base_bridge_webview.*

abstract class BaseBridgeWebViewActivity : BaseActivity() {
    // Set only in initData; reading it earlier throws UninitializedPropertyAccessException, as
    // with any lateinit property.
    lateinit var mWebView: BSBridgeWebView
    // Holds the web view configuration and the callback lambdas registered in initWebView.
    private val webViewInitUtils = BaseBridgeWebViewInitUtils()
    override fun initDataBeforeView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_bridge_webview)

    }


    override fun initData() {
        initTitle()
        // Stored before initWebView, which configures the same view instance.
        mWebView = bridgeWebView
        initWebView()
    }

    // Configures the view before registering callbacks. The title lambda writes through a safe
    // call, so a missing toolbarTitle is skipped. Navigation and share data go straight to the
    // abstract handlers.
    private fun initWebView() {
        //初始化webview配置信息
        webViewInitUtils.initData(this, bridgeWebView)
        //基类回调
        webViewInitUtils.registerBaseCallBack(
                { message -> showTopToast(message) },
                { title -> toolbarTitle?.text = title },
                { data ->
                    handleNavigate(data)
                },
                { data ->
                    shareMessage(data)
                }
        )
        //加载回调
        webViewInitUtils.registerLoadCallBack(
                { webView, url, bitmap -> onPageStartedCallback(webView, url, bitmap) },
                { webView, message -> onPageFinishedCallback(webView, message) },
                { webView, request, webResourceError ->
                    onReceivedErrorCallback(webView, request, webResourceError)
                }
        )
    }
    /**
     * 跳转原生界面
     */
    abstract fun handleNavigate(data: String?)

    abstract fun navigationOnClickCallback()

    /**
     * 分享
     */
    abstract fun shareMessage(data: String)


    // Clears the built-in toolbar title so only tvToolbarTitle shows text, then installs the
    // toolbar as the action bar. The right icon gets a settings drawable but stays hidden.
    private fun initTitle() {
        initToolBar(commonToolbar)
        tbCommonToolbar.setNavigationIcon(R.mipmap.ic_usercenter_black)
        tbCommonToolbar.setTitle("")
        tvToolbarTitle.setText("")
        ivToolbarRightIcon.setVisibility(View.GONE)
        ivToolbarRightIcon.setImageDrawable(getDrawable(R.mipmap.ic_common_setting))
        tbCommonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(tbCommonToolbar)
        //导航点击事件
        tbCommonToolbar.setNavigationOnClickListener {
            navigationOnClickCallback()
        }
    }

    // Back goes to the same handler as the navigation icon and returns false without calling
    // super. Other keys fall through to the superclass.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            navigationOnClickCallback()
            false
        } else
            super.onKeyDown(keyCode, event)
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
