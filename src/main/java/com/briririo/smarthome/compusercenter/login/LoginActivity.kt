/*
 * Hosts the login navigation graph and resets the previous session whenever it starts: it drops
 * the stored token, stops the auto-unlock service and clears image caches. Fragments in the graph
 * pass the server's login reply to loginResponse. That method either navigates to the activation
 * or verification fragment inside the same nav host, or stores the token and user info, registers
 * service domains, starts logging and opens the home screen. Until the user accepts the privacy
 * terms, onResume shows the privacy dialog again, and the dialog's buttons write the flag that
 * onResume checks.
 */
package com.briririo.smarthome.compusercenter.login

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.cipher.MD5
import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.delegate.LogBusinessDelegate
import com.briririo.logsystem.impl.LogBusinessImpl
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogPrivacyListener
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.LoginResult
import com.briririo.smarthome.data.UserInfoResult
import com.briririo.smarthome.notificationpush.PushSession
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.PackageUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor

class LoginActivity : BaseActivity() {
    /**
     * Stays null until initData runs; the toolbar listeners read it.
     */
    private var navController: NavController? = null

    /**
     * Holds the last privacy dialog shown, so the next call can dismiss it before creating
     * another.
     */
    private var privateDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center_login)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the activity returns to the foreground, so the dialog reappears
        // until accepted. For example, after the user opens the policy page from the dialog and
        // comes back, it is shown again.
        if (!MKDataUtil.getPrivacy()) {
            showPrivacyDialog()
        }
    }

    override fun initDataBeforeView() {

    }

    override fun initData() {
        navController = findNavController(R.id.userCenterLoginNavHost)
        // commonToolbar and toolbarLeftSubTitle come from BaseActivity, and the non-null
        // assertions require the toolbar to exist by now.
        initToolBar(commonToolbar!!)
        // Makes the toolbar title and up icon follow the current destination of the graph.
        NavigationUI.setupWithNavController(commonToolbar!!, navController!!)
        // The toolbar is made visible again on every change. The verify, activation and
        // country-selection screens get the black icon plus a "back" subtitle. Every other
        // destination only hides the subtitle and leaves the icon as it was.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.loginVerifyFragment -> {
                    commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarLeftSubTitle?.visibility = View.VISIBLE
                    toolbarLeftSubTitle?.text = resources.getString(R.string.key_common_back)
                    toolbarLeftSubTitle?.textColor = resources.getColor(R.color.view_titleText_color)
                }
                R.id.signUpActivateAccountFragment,R.id.selectCountryFragment -> {
                    commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarLeftSubTitle?.visibility = View.VISIBLE
                    toolbarLeftSubTitle?.text = resources.getString(R.string.key_common_back)
                    toolbarLeftSubTitle?.textColor = resources.getColor(R.color.view_titleText_color)
                }
                else -> {
                    toolbarLeftSubTitle?.visibility = View.GONE
                }
            }
        }

        // Replaces the click handler installed by setupWithNavController, so the icon and the
        // subtitle behave the same. On the start destination, navigateUp finds nothing to pop and
        // the screen stays.
        commonToolbar?.setNavigationOnClickListener {
            navController?.navigateUp()
        }
        toolbarLeftSubTitle?.onClick {
            navController?.navigateUp()
        }

        //重置当前用户的硬解码上传标记并清空token
        val uid = Session.getUserInfo()?.uid ?: ""
        // The uid is read from the still-stored session before the token is cleared, so the flag
        // is reset for the user who was logged in last.
        MKSettingUtil.putHardCodecUploaded(uid, false)
        MKDataUtil.putToken(null)
        //停止自动解锁服务
        ConstantValue.IsNeedStopAutoUnlockService = true
        (ARouter.getInstance().build("/aegis_service/autounlock").navigation() as RouterService).stopService(null)
        //删除google token
        if (PackageUtil.isGoogleChannel(this)) {
            (ARouter.getInstance().build("/delete_google_token/delete").navigation() as RouterService).startService(null)
        }

        //被退回登录页时显示带过来的提示
        if (intent.action == "com.briririo.smarthome.exit_to_login") {
            val s = intent.getStringExtra("com.briririo.smarthome.extra_exit_to_login_msg")
            // The message is shown only when the extra is present and non-empty, and it stays at
            // the top for 5000 ms.
            if (!TextUtils.isEmpty(s)) {
                //顶部提示
                showTopToast(s, 5000L)
            }
        }
        //重置推送更新成功标记
        PushSession.isUpdateSuccess = false

        // Runs last in setup, so no images cached for the previous account remain.
        clearCache()
    }

    /**
     * 清除图片缓存
     */
    fun clearCache() {
        // Clears Fresco's memory and disk caches, then Glide's cache through GlideUtil.
        val imagePipeline = Fresco.getImagePipeline()
        imagePipeline.clearMemoryCaches()
        imagePipeline.clearDiskCaches()
        imagePipeline.clearCaches()
        GlideUtil.clearCache(this)
    }


    /**
     * Codes are compared as strings. Any code other than "507", "514" or "0", and also "0" with
     * null data, falls to the last branch, which shows the server's message. The account, password
     * and country code are the values the user entered, passed on so the next screen can retry
     * with them.
     */
    fun loginResponse(loginResult: BaseResult<LoginResult>, loginAccount: String, loginPsw: String, loginCountryCode: String) {
        //507, 表示去激活
        if ("507" == loginResult.code) {
            //用户未激活
            goToActiveActivity(loginAccount, loginCountryCode, loginPsw)
        } else if ("514" == loginResult.code) {//514 表示需要身份验证
            goToVerifyActivity(loginAccount, loginPsw, loginCountryCode)

        } else if (loginResult.code == "0" && loginResult.data != null) {
            // The token, its expiry, and the store and FAQ addresses are stored separately as well
            // as inside the user info built below.
            MKDataUtil.putToken(loginResult.data?.token)
            MKDataUtil.putTokenExpire(loginResult.data?.expire)
            MKDataUtil.putStoreUrl(loginResult.data?.storeUrl)
            MKDataUtil.putStoreAuth(loginResult.data?.storeAuth)
            MKDataUtil.putFAQUrl(loginResult.data?.faqUrl)
            // The same identity value fills the current country, identity and country fields.
            Session.setCurrentUserCountry(loginResult.data?.identity)
            //由登录结果构造用户信息
            val userInfoResult = UserInfoResult()
            userInfoResult.account = loginAccount
            // Only one contact field is set. An account that AppUtil recognises as an email goes
            // to email, and anything else, such as a phone number, goes to mobile.
            if (AppUtil.isEmail(loginAccount)) {
                userInfoResult.email = loginAccount
            } else {
                userInfoResult.mobile = loginAccount
            }
            // The stored user info keeps the MD5 digest of the entered password, not the password
            // itself.
            userInfoResult.password = MD5.getMD5(loginPsw)
            userInfoResult.nickName = loginResult.data?.nickName
            userInfoResult.token = loginResult.data?.token
            userInfoResult.expire = loginResult.data?.expire
            userInfoResult.uid = loginResult.data?.uid
            userInfoResult.site = loginResult.data?.site
            userInfoResult.countryNameEn = loginResult.data?.countryNameEn
            userInfoResult.countryNameZh = loginResult.data?.countryNameZh
            userInfoResult.identity = loginResult.data?.identity
            userInfoResult.country = loginResult.data?.identity
            userInfoResult.phonecode = loginResult.data?.phonecode
            userInfoResult.macKey = loginResult.data?.macKey
            userInfoResult.oflKeys = loginResult.data?.oflKeys
            // The reply's avata field feeds the avatar property.
            userInfoResult.avatar = loginResult.data?.avata
            userInfoResult.bindAccount = loginResult.data?.bindAccount
            userInfoResult.svr = loginResult.data?.svr
            userInfoResult.otaUrl = loginResult.data?.otaUrl
            userInfoResult.oauthUrl = loginResult.data?.oauthUrl
            userInfoResult.tinyuid = loginResult.data?.tinyuid
            userInfoResult.staticUrl = loginResult.data?.staticUrl
            userInfoResult.storeUrl = loginResult.data?.storeUrl
            // A missing storeAuth is stored as 0L.
            userInfoResult.storeAuth = loginResult.data?.storeAuth?:0L
            // The user info is stored first and then passed to the framework, so both hold the
            // same object.
            MKDataUtil.putUserInfo(userInfoResult)
            ViseLog.i("登录数据返回：${userInfoResult.uid}")
            BriririoFramework.getInstance().initializeFrameWorkWithUserInfo(userInfoResult)
            //添加域名地址
            UrlConfig.addDomainUrl("user_domain", loginResult.data?.svr!!)
            UrlConfig.addDomainUrl("ota_domain", loginResult.data?.otaUrl!!)
            UrlConfig.addDomainUrl("store_authorize_domain", loginResult.data?.oauthUrl!!)

            /** 参数为用户账号 **/
            LogSystemHelper.initUserId(userInfoResult.account, LogBusinessDelegate(LogBusinessImpl()))
            // Home is opened only after every step above has finished.
            goToMainActivity()
        } else {
            showTopToast(loginResult.msg)
        }
    }

    /**
     * 去激活
     * @param account        用户名/邮箱/手机号
     * @param countryCode    国家区号
     * @param password       密码
     */
    private fun goToActiveActivity(account: String, countryCode: String, password: String) {
        ViseLog.e("用户未激活")
        // The entered password fills both password slots of SetUpBean, and the other two slots are
        // null.
        val setUpBean = SetUpBean(account, password, password, null,
                countryCode, null)
        // The action belongs to the login fragment, so this navigation resolves only while that
        // fragment is the current destination.
        findNavController(R.id.userCenterLoginNavHost)
                .navigate(
                        LoginFragmentDirections.actionLoginFragmentToSignUpActivateAccountFragment(
                                mFromSetPwdBean = setUpBean,
                                isFromLoginView = true
                        ))
    }

    /**
     * 对于IMEI发生变化的用户，执行身份验证功能
     * @param account                   用户名/邮箱/手机号
     * @param password                  密码
     * @param countryCode               国家区号
     */
    private fun goToVerifyActivity(account: String, password: String, countryCode: String) {
        ViseLog.e("用户IMEI有变化")
        // Passes the raw entered password, not its digest, so the verify screen can log in again.
        findNavController(R.id.userCenterLoginNavHost)
                .navigate(LoginFragmentDirections.actionLoginFragmentToLoginVerifyFragment(
                        loginAccount = account,
                        countryCode = countryCode,
                        loginPassword = password
                ))
    }

    /**
     * 进入主页
     */
    private fun goToMainActivity() {
        ARouter.getInstance().build("/home/activity").navigation()
        // Finishing removes the login screen from the back stack, so Back on the home screen does
        // not return here.
        finish()
    }


    private fun showPrivacyDialog() {
        // Prevents two privacy dialogs from stacking when onResume fires again.
        if (privateDialog?.isShowing == true) {
            privateDialog!!.dismiss()
        }
        // Both addresses use the static resource host and the app language, plus the current time
        // as a timestamp, so each build of the dialog produces a new URL.
        val privacyPolicyUrl: String = LoginUtils.getStaticResHost(this) + "/app_information/index.html?page=privacy-policy&corp=Briririo" +
                "&lang=" + AppUtil.getLang(BaseApplication.mAppContext) + "&timestamp=" + System.currentTimeMillis()
        val termsServiceUrl: String = LoginUtils.getStaticResHost(this) + "/app_information/index.html?page=terms-of-service&corp=Briririo" +
                "&lang=" + AppUtil.getLang(BaseApplication.mAppContext) + "&timestamp=" + System.currentTimeMillis()

        val termsService = getString(R.string.key_userCenter_signUp_password_tipsTermUse)
        val privacyPolicy = getString(R.string.key_userCenter_signUp_password_tipsPolicy)

        // The dialog returned by DialogUtils is kept in privateDialog for the dismiss check above.
        privateDialog = DialogUtils.showPrivacyDialog(this, object : OnDialogPrivacyListener {
            // Declining keeps the flag false, so onResume shows the dialog again. Cache clearing
            // runs in a coroutine launched from the activity's own scope.
            override fun leftButton() {
                MKDataUtil.setPrivacy(false)
                launch {
                    clearCache()
                }
            }

            // Accepting sets the flag that onResume checks, so the dialog stops appearing.
            override fun rightButton() {
                MKDataUtil.setPrivacy(true)
            }

            // Opens the terms page in the in-app web view, with the localized terms string as its
            // title.
            override fun serverItemClick() {
                ARouter.getInstance().build("/web_view/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", termsServiceUrl)
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", termsService)
                        .navigation()
            }

            // Opens the privacy policy page the same way, titled with the localized policy string.
            override fun privacyItemClick() {
                ARouter.getInstance().build("/web_view/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", privacyPolicyUrl)
                        .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", privacyPolicy)
                        .navigation()
            }

        })
    }

}
