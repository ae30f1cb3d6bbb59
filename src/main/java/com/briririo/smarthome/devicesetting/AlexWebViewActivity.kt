/*
 * Hosts a web page for linking a device and bridges it to native code. In onCreate, the view model
 * is created first and the JavaScript handlers are registered after the base setup. Those handlers
 * give the page the account data, device data and state strings. The page can also ask the
 * activity to open an external link. Incoming https Intents on one host are turned into a new URL
 * by AlexViewModel and loaded into the same WebView. All other Intents are handled by the base
 * WebViewActivity. When no title was supplied, the page's own title is shown.
 */
package com.briririo.smarthome.devicesetting

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.bridgemodule.JsHelper
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.WebViewActivity
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.alex.AlexViewModel
import com.briririo.smarthome.devicesetting.bean.AlexaDeviceTransformBean
import com.briririo.smarthome.devicesetting.data.AlexAppLink
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

class AlexWebViewActivity : WebViewActivity() {

    /**
     * Filled in by the generated injector from the same Intent key. If the extra is missing it
     * stays null, and getDeviceInfo then sends an object with null fields.
     */
    @JvmField
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
    var mDeviceInfo: DeviceModel? = null

    private lateinit var mAlexViewModel: AlexViewModel

    private var mAccountModel: AccountModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // mAlexViewModel is lateinit and handleAppLink reads it, so it is assigned before
        // super.onCreate runs.
        mAlexViewModel = ViewModelProvider(this).get(AlexViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Handlers are registered once per activity instance; onNewIntent does not register them
        // again.
        registerJSFunction()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A later Intent is routed through the same URL handling, so an incoming link reloads this
        // WebView instead of opening a new screen.
        handleUrl(intent)
    }

    override fun handleUrl(intent: Intent?) {
        val url: String = intent?.data?.toString() ?: ""
        if (TextUtils.isEmpty(url) || !url.startsWith("https://")) {
            super.handleUrl(intent)
        } else {
            intent?.data?.let { handleAppLink(it) }
        }
    }

    private fun handleAppLink(uri: Uri) {
        val appLink = uri.toString()
        var newUrl = appLink
        // The host is compared without case, and a null host never matches. Any other https link
        // returns here and nothing is loaded.
        if ("applink.vendor-living.example".equals(uri.host, ignoreCase = true)) {
            ViseLog.i("--AppLink:${appLink}")
            newUrl = mAlexViewModel.parseAlexToBriririoAppLink(uri, this)
        } else {
            return
        }

        // The converted URL replaces mUrl and is loaded with the current mTitle.
        mUrl = newUrl

        ViseLog.i("--新Url:${mUrl}")

        showProgressLoading()
        webViewLoadUrl(mTitle, mUrl)
    }

    /**
     * 注册JS调用方法
     */
    private fun registerJSFunction() {
        //注册用户信息
        if (mAccountModel == null) {
            val userInfo = Session.getUserInfo()
            val accessToken = MKDataUtil.getToken()
            mAccountModel =
                AccountModel().apply {
                    this.token = accessToken ?: ""
                    this.country = LoginUtils.getUserCountryID()
                    this.email = userInfo?.email ?: ""
                    this.mobile = userInfo?.mobile ?: ""
                    this.nickname = userInfo?.nickName ?: ""
                    this.lang = AppUtil.getLang(BaseApplication.mAppContext)
                    this.corp = "Vendor"
                }
        }
        mAccountModel?.let {
            // Passes the account model to the page; the result callback ignores both of its
            // arguments.
            JsHelper.registerAccountMethod(
                mWebView,
                it
            ) { _, _ ->
            }
        }

        //注册设备信息
        mWebView.registerHandler("getDeviceInfo") { _, function ->
            val deviceInfo = AlexaDeviceTransformBean(
                mDeviceInfo?.pid,
                mDeviceInfo?.deviceName,
                mDeviceInfo?.deviceId,
                mDeviceInfo?.modelCode,
                mDeviceInfo?.modelCode,
                null,
                mDeviceInfo?.deviceVersion
            )
            // modelCode fills two constructor slots and the sixth slot is null. The JSON string
            // goes back to the page through the callback.
            val bridResult = GsonUtil.gson().toJson(deviceInfo)
            function.onCallBack(bridResult)
        }

        //尝试打开Applink
        mWebView.registerHandler("attemptOpenAppLink") { data, _ ->
            val alexAppLink = GsonUtil.gson().fromJson(data, AlexAppLink::class.java)
            // The page sends JSON that Gson maps to AlexAppLink, giving the link to try and the
            // link to fall back on.
            attemptOpenAppLink(alexAppLink.appLink, alexAppLink.fallbackUrl)
        }

        // The raw data from the page goes to the view model, and its result is returned to the
        // page as is.
        mWebView.registerHandler("generateState") { data, function ->
            function.onCallBack(mAlexViewModel.generateState(data))
        }
    }

    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStartedCallback(view, url, favicon)
        // The page title is used only when no title was supplied.
        if (TextUtils.isEmpty(mTitle)) {
            setWebViewTitle(view?.title)
        }
    }

    override fun onPageFinishedCallback(view: WebView?, url: String?) {
        super.onPageFinishedCallback(view, url)
        // The check repeats when loading finishes, because the title may not be known when the
        // page starts.
        if (TextUtils.isEmpty(mTitle)) {
            setWebViewTitle(view?.title)
        }
    }

    private fun attemptOpenAppLink(alexaAppUrl: String, lwaFallbackUrl: String) {
        val appURL: String
        // The app link is chosen when doesAlexaAppInstalledAndSupportAppLink returns true;
        // otherwise the fallback web URL is used.
        appURL = if (mAlexViewModel.doesAlexaAppInstalledAndSupportAppLink(this)) {
            alexaAppUrl
        } else { //Alexa应用未安装或不支持AppLink
            lwaFallbackUrl
        }

        // ACTION_VIEW lets the system choose which app handles the chosen URL.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(appURL)
        startActivity(intent)
    }
}
