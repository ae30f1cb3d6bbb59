/*
 * Shows a promotion web page in a JS-bridge WebView and lets that page open links in a separate
 * web view screen. initData builds the page URL from the static resource host, the current user
 * token, the app language, a fixed dark theme and a timestamp. It then loads the page and
 * registers the bridge handler. The page loads again whenever the fragment becomes visible, and
 * the page-lifecycle overrides show and hide a progress indicator.
 */
package com.briririo.smarthome.comphome.announcement

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.bridgemodule.jsbridge.BSCallBackFunction
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBridgeWebViewFragment
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

class PromoteJsBridgeFragment : BaseBridgeWebViewFragment() {

    private var mStrBuilder: StringBuilder? = null

    override fun initData() {
        super.initData()
        // The URL is built only here, so every later load, including reloads from onHiddenChanged,
        // reuses the same token and timestamp.
        mStrBuilder = StringBuilder()
            .append(LoginUtils.getStaticResHost(requireContext()) + "promotion/index.html?token=")
            .append(Session.getCurrentUserToken())
            .append("&lang=")
            .append(AppUtil.getLang(BaseApplication.mAppContext))
            .append("&theme=")
            .append("dark")
            .append("&timestamp=").append(System.currentTimeMillis())

        ViseLog.i("url = $mStrBuilder")

        loadNewBanner()

        jsCallJavaMethod()
    }

    private fun jsCallJavaMethod() {
        // The page calls openPromotionUrl with the target URL as data; the callback argument is
        // ignored, so nothing is sent back to the page.
        mWebView?.registerHandler("openPromotionUrl") { data: String, _: BSCallBackFunction? ->
            ViseLog.i("openPromotionUrl log = $data")
            ARouter.getInstance()
                .build("/web_view/activity")
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", data)
                .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_home_menu_announcement_label))
                .navigation()
        }
    }

    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {
        showProgressLoading()
    }

    override fun onPageFinishedCallback(view: WebView?, url: String?) {
        closeProgressLoading()
    }

    override fun onReceivedErrorCallback(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The progress indicator is closed on error too, so it does not stay up when a page fails
        // to finish.
        closeProgressLoading()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fragments switched with show and hide get no new lifecycle callbacks, so becoming
        // visible is the point where the page reloads.
        if (!hidden) {
            loadNewBanner()
        }
    }

    private fun loadNewBanner() {
        mWebView?.loadUrl(mStrBuilder.toString()) { value -> ViseLog.i("data = $value") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView's child views are removed before destroy is called on it as the view goes
        // away.
        mWebView?.removeAllViews()
        mWebView?.destroy()
    }
}
