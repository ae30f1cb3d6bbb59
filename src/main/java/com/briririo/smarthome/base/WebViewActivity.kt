/*
 * Shows a URL in the base bridge web view, taking the URL, toolbar title and back behaviour from
 * ARouter injection or, failing that, from intent extras. After onCreate injects the fields,
 * initData calls handleUrl, which fills any field that is still empty from the extras, then shows
 * a spinner and loads the page; onPageFinishedCallback hides the spinner. The navigation button
 * steps back through web history only when isGoBack is set.
 */
package com.briririo.smarthome.base

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.bapplication.R
import com.vlog.ViseLog

open class WebViewActivity : BaseBridgeWebViewActivity() {

    // Filled by ARouter injection from the intent extras
    @JvmField
    var isGoBack = false

    @JvmField
    var mUrl :String? = null

    @JvmField
    var mTitle :String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun handleNavigate(data: String?) {

    }

    override fun shareMessage(data: String) {

    }

    override fun initDataBeforeView() {
        super.initDataBeforeView()
    }

    override fun initData() {
        super.initData()
        handleUrl()
    }

    /**
     * Each field is read from the extras only while it is still empty or false, so values already
     * injected win, and handleUrl(intent) can read from an intent other than the one that started
     * the activity.
     */
    protected fun getUrlFromIntent(intent: Intent? = null) {
        val mIntent = intent ?: getIntent()
        mIntent?.extras?.let {
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = it.getString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL")
            }
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = it.getString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE")
            }
            if (!isGoBack) {
                isGoBack = it.getBoolean("com.briririo.smarthome.common.IntentKey.INTENT_KEY_GO_BACK", false)
            }
        }
    }

    protected open fun handleUrl(intent: Intent? = null) {
        getUrlFromIntent(intent)
        // With no URL nothing loads and no progress is shown.
        if (!TextUtils.isEmpty(mUrl)) {
            ViseLog.i("mUrl = $mUrl")
            showProgressLoading()
            webViewLoadUrl(mTitle, mUrl)
        }
    }

    protected fun setWebViewTitle(title: String?) {
        if (title != null) {
            mTitle = title
            findViewById<TextView>(R.id.tvToolbarTitle).text = mTitle
        }
    }

    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinishedCallback(
        view: WebView?,
        url: String?
    ) {
        closeProgressLoading()
    }

    override fun onReceivedErrorCallback(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    override fun navigationOnClickCallback() {
        // With isGoBack false, or no history left, the button closes the activity instead of going
        // back.
        if (isGoBack && mWebView.canGoBack()){
            mWebView.goBack()
        }else{
            finish()
        }
    }

    protected fun webViewLoadUrl(
        title: String?,
        url: String?
    ) {
        findViewById<TextView>(R.id.tvToolbarTitle).text = title
        // The lambda passed here only logs the string it receives.
        mWebView.loadUrl(url) { data: String -> ViseLog.i("data = $data") }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeProgressLoading()
    }
}
