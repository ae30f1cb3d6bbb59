/*
 * Shows the guest password web page in a bridge WebView and connects it to account data, the lock
 * pid and native sharing. initDataBeforeView fills the shared AccountModel from the session.
 * initData builds the page URL, starts loading and then registers the JavaScript methods that read
 * that model and the pid. Back presses walk the WebView history before the screen closes. Text
 * sent from the page through shareMessage opens the system share chooser.
 */
package com.briririo.smarthome.compaegis.guest

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.bridgemodule.JsHelper
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBridgeWebViewActivity
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

/**
 *  访客密码界面
 */

class AegisGuestBridgeActivity : BaseBridgeWebViewActivity() {

    private var mPid: String? = null
    private var mStrBuilder: StringBuilder? = null
    /**
     * Created on first use; the same instance is filled here and later passed to JsHelper, so the
     * page sees whatever fields were set on it.
     */
    private val mAccountModel by lazy { AccountModel() }



    override fun initDataBeforeView() {

       // Stays null when the extra is absent, which later skips registering the pid method.
       mPid =  intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID")

        // 设置面板 账号信息上报数据
        val userInfo = Session.getUserInfo() ?: return
        // Reached only when the session has user info; otherwise the model keeps its defaults,
        // though mPid is already read.
        mAccountModel.token = MKDataUtil.getToken() ?: ""
        mAccountModel.country = LoginUtils.getUserCountryID()
        if (!TextUtils.isEmpty(userInfo.email)) {
            // When the email value passes NormalUtil.checkPwdCharaters it is stored as mobile,
            // otherwise as email.
            if (NormalUtil.checkPwdCharaters(userInfo.email ?: "")) {
                mAccountModel.mobile = userInfo.email // 账号类型email or mobile
            } else {
                mAccountModel.email = userInfo.email // 账号类型email or mobile
            }
        } else {
            mAccountModel.mobile = userInfo.email // 账号类型email or mobile
        }
        mAccountModel.nickname = userInfo.nickName
        mAccountModel.lang = AppUtil.getLang(BaseApplication.mAppContext)

    }

    override fun initData() {
        super.initData()

        toolbarTitle?.text = getString(R.string.key_aegisSetting_guest_keys)// "访客密码"

        val SITUATION_THEME_KEY = "theme"
        val SITUATION_THEME_DARK = "dark"
        val LANG_KEY = "lang"

        mStrBuilder = StringBuilder();
        // Gives host +
        // "weblock/app.html?timestamp=<ms>&theme=dark&canIUse_shareSimpleMessage=yes&lang=<lang>";
        // the current time makes each load request a distinct URL.
        mStrBuilder?.append(LoginUtils.getStaticResHost(this).toString() + "weblock/app.html?timestamp=")
            ?.append(System.currentTimeMillis())
            ?.append("&$SITUATION_THEME_KEY=")
            ?.append(SITUATION_THEME_DARK)
            ?.append("&canIUse_shareSimpleMessage=")
            ?.append("yes")
            ?.append("&$LANG_KEY=")
            ?.append(AppUtil.getLang(BaseApplication.mAppContext))

        ViseLog.i("url = $mStrBuilder")

        // The loader stays up until onPageFinishedCallback closes it.
        showProgressLoading()
        mWebView.loadUrl(mStrBuilder.toString()) {
            ViseLog.i("data = $it")
        }

        // Registration happens after loadUrl is called, not before.
        jsCallJavaMethod()

    }



    override fun handleNavigate(data: String?) {

    }

    override fun navigationOnClickCallback() {
        // Back first steps through the page history and leaves the screen only when there is none.
        if (mWebView.canGoBack()){     // 能否后退

            mWebView.goBack()// 跳转到上一条网页记录
            ViseLog.i("=---canGoBack--")
        }else{
            ViseLog.i("=---not canGoBack--")

                finish()
                finish()
        }

    }

    /**
     * Called with text from the page, which is passed to the system share chooser.
     */
    override fun shareMessage(data: String) {
        shareText(this, data)
    }

    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinishedCallback(view: WebView?, url: String?) {
        closeProgressLoading()
    }

    override fun onReceivedErrorCallback(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

    }

    private fun shareText(context: Context, extraText: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.setType("text/plain")

        // 分享的主题
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "")

        // 分享的内容
        sharingIntent.putExtra(Intent.EXTRA_TEXT, extraText)

        // NEW_TASK lets the chooser start from any Context passed in, not only an Activity.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(sharingIntent, ""))
    }

    private fun jsCallJavaMethod() {
        // 注册获取账号信息
        JsHelper.registerAccountMethod(mWebView, mAccountModel) { _, _ ->
        }
        // 获取当前pid
        mPid?.let {
            // Registered only when the intent supplied a pid.
            JsHelper.registerGetCurrentLockPidMethod(mWebView, it){ _, _ ->
            }
        }
        // 注册加密方法
        JsHelper.registerEncodeRndMethod(mWebView, this){ _, _ ->
        }

    }

}
