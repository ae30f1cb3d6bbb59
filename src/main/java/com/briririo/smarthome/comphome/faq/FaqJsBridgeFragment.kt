/*
 * Loads the page at the address from MKDataUtil.getFAQUrl() into faqWebView, blocks long presses,
 * and shows a progress indicator until the page reports that it has finished loading.
 */
package com.briririo.smarthome.comphome.faq

import android.graphics.Bitmap
import android.webkit.WebView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.bridgemodule.jsbridge.BSBridgeWebViewClient
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.comphome.R
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_faq_js_bridge.*

class FaqJsBridgeFragment : BaseFragment(){


    override fun layoutId() = R.layout.fragment_faq_js_bridge

    override fun initData() {
        val faqUrl = MKDataUtil.getFAQUrl()
        ViseLog.i("faqUrl = $faqUrl")

        faqWebView?.isLongClickable = true
        // Returning true marks the long press as handled, so the WebView skips its default
        // long-press behaviour.
        faqWebView?.setOnLongClickListener { true }

        faqWebView?.loadUrl(faqUrl){s -> ViseLog.i("data = " + s) }

        showProgressLoading()

        faqWebView?.webViewClient = object : BSBridgeWebViewClient(faqWebView!!) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Ends the loading indicator that initData started; onPageStarted only calls the
                // superclass.
                closeProgressLoading()
            }
        }

    }
}
