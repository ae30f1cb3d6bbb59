/*
 * Shows the cloud storage web page inside a bridge WebView and turns the page's navigation
 * commands into screen changes. onCreate runs ARouter injection, and initData also reads the same
 * extras itself, builds the page URL from host, language, theme and device parameters, loads it,
 * fills the shared account model from the session and registers it with the page. The page start,
 * finish and error callbacks together maintain isInitFinish, which decides whether the toolbar
 * back button steps back in page history or closes the activity. handleNavigate maps string
 * commands to finishing or opening the event centre and OTA screens.
 */
package com.briririo.smarthome.comphome.cloudservice

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.bridgemodule.JsHelper
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBridgeWebViewActivity
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

class CloudServiceActivity : BaseBridgeWebViewActivity() {

    /**
     * Exposed as a plain Java field so the generated ARouter injector can assign it directly.
     */
    @JvmField
    var shortcut = ""

    /**
     * Assigned in initData and read by handleNavigate for the OTA route; reading it before
     * assignment throws.
     */
    lateinit var pid: String
    private var mStrBuilder: StringBuilder? = null
    /**
     * True only once a page has finished loading with no error reported since that load started.
     */
    private var isInitFinish = false
    /**
     * Carries an error from onReceivedErrorCallback to the next onPageFinishedCallback.
     */
    private var isError = false

    private val mAccountModel: AccountModel by lazy {
        AccountModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun initDataBeforeView() {
        super.initDataBeforeView()
    }

    override fun initData() {
        super.initData()
        toolbarTitle?.text = getString(R.string.key_home_menu_assist_label)
        // Calling toString on a missing extra turns null into the text "null", so shortcut is
        // never null here.
        shortcut = (intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT") as String?).toString()
        pid = (intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID") as String?).toString()
        // -1 is passed on to the page when the hours extra is absent.
        val streamHours = intent.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_STREAM_HOURS", -1)


        mStrBuilder = StringBuilder()
        // For example, with no pid extra and no hours extra, the URL ends up with devicePid=null
        // and streamHours=-1.
        mStrBuilder?.append(LoginUtils.getStaticResHost(this) + "cloud_storage/index.html?timestamp=")
            ?.append(System.currentTimeMillis())
            ?.append("&lang=")
            ?.append(AppUtil.getLang(BaseApplication.mAppContext))
            ?.append("&theme=")
            ?.append("dark")
            ?.append("&shortcut=")
            ?.append(shortcut)
            ?.append("&devicePid=")
            ?.append(pid)
            ?.append("&streamHours=")
            ?.append(streamHours)
            ?.append("&homeTitle=")
            ?.append(getString(R.string.key_home_menu_assist_label))

        ViseLog.i("shortcut = $shortcut")
        ViseLog.i("cloudUrl = $mStrBuilder")

        // The loading indicator shown here is closed again in onPageFinishedCallback.
        showProgressLoading()
        mWebView.loadUrl(mStrBuilder.toString()) {
            ViseLog.i("data = $it")
        }


        val accountModel = Session.getUserInfo()
        // With no session user, the account model keeps its default fields but is still registered
        // below.
        accountModel?.let {
            mAccountModel.apply {
                // A missing token becomes an empty string.
                token = MKDataUtil.getToken() ?: ""
                country = LoginUtils.getUserCountryID()
                email = it.email
                mobile = it.mobile
                nickname = it.nickName
                lang = AppUtil.getLang(BaseApplication.mAppContext)
                corp = "ExampleCorp"
            }
        }
        // Called after the account fields are filled, so the registered model already holds the
        // session values.
        jsCallJavaMethod()

    }

    override fun navigationOnClickCallback() {
        // After a clean load, back goes through the page's own history; before that, or after a
        // failed load, it closes the activity.
        if (isInitFinish) {
            JsHelper.callHistoryBackMethod(mWebView) { _, _ ->
            }
        } else {
            ViseLog.i("--finish()---")
            finish()
        }
    }

    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {
        isInitFinish = false
    }

    override fun onPageFinishedCallback(view: WebView?, url: String?) {
        closeProgressLoading()
        // An error during this load leaves isInitFinish false; clearing isError gives the next
        // load a clean start.
        isInitFinish = !isError
        isError = false
    }

    override fun onReceivedErrorCallback(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        isError = true
    }

    override fun shareMessage(data: String) {

    }

    override fun handleNavigate(data: String?) {
        // A null or unrecognised command does nothing.
        when (data) {
            "HOME" -> {
                finish()
            }
            "CLOUD_VIDEO" -> {

                ARouter.getInstance().build("/event_center/activity")
                    .withInt("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG", 1)
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_DEFAULT_QUERY_CLOUD_OR_LOCAL",
                        "4"
                    )
                    .navigation()
            }


            "OTA_FIRMWARE_UPGRADE" ->{
                ARouter.getInstance().build("/device_setting_ota/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SKIP_TO_OTA", true)
                    .navigation()
            }


        }
    }


    private fun jsCallJavaMethod() {
        JsHelper.registerAccountMethod(mWebView, mAccountModel) { _, _ ->
        }
    }
}
