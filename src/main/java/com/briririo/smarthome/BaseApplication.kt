/*
 * Application setup: onCreate stores the app as a static context, then a subclass must call
 * initData. initData sets the logging flag and server environment, then initializes storage, the
 * framework with the stored user info, networking, routing, codec detection, image loading, BLE,
 * P2P and analytics. Screen size and codec support are kept in companion fields for other code to
 * read. onTerminate releases ARouter and the S3 network receiver that initData registers last.
 */
package com.briririo.smarthome

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Point
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics

import com.alibaba.android.arouter.launcher.ARouter
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.briririo.api.lab.BriririoHttp
import com.briririo.api.lab.net.UrlConfig
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.blemodule.BleHelper
import com.briririo.common.LibApplication
import com.briririo.encrypt.EncryptUtil
import com.briririo.logsystem.LogSystemHelper
import com.briririo.logsystem.delegate.LogBusinessDelegate
import com.briririo.logsystem.impl.LogBusinessImpl
import com.briririo.p2p.tutk.ApiP2pCmdApplication
import com.briririo.p2p.tutk.ApiP2pCmdController
import com.briririo.p2p.tutk.util.VideoSupportUtil
import com.briririo.smarthome.base.wiget.apkupdater.ApkUpdater
import com.briririo.smarthome.base.wiget.networkmonitor.NetworkMonitorManager
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.push.analytics.FirebaseAnalyticsHelper
import com.briririo.smarthome.utils.LanguageUtil
import com.briririo.storage.module.ModuleMMKv
import com.facebook.drawee.backends.pipeline.Fresco
import com.vlog.ViseLog

import io.reactivex.plugins.RxJavaPlugins

import org.jetbrains.anko.windowManager

abstract class BaseApplication : LibApplication() {

    companion object {

        /**
         * Set by hardCodeFunctionCheck during initData; false until then or when the codec class
         * cannot be loaded.
         */
        var isSupportHarCode: Boolean = false

        //屏幕宽
        var sScreenWidth: Int = 0
        //屏幕高
        var sScreenHeight: Int = 0

        /**
         * Assigned in onCreate; reading either one earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mAppContext: Context
        lateinit var mApplication: Application
    }

    override fun onCreate() {
        super.onCreate()
        mAppContext = this
        mApplication = this
        ViseLog.e("=====onCreate()=====")
    }

    /**
     * Passed to the framework, BLE, ARouter and analytics as their logging switch.
     */
    protected var isLogOut: Boolean = false

    protected var serverEnv: Int = 3

    protected fun initData(serverEnv: Int, logout: Boolean) {
        // A true argument forces logging on; false falls back to AppUtil.isApkInDebug(this).
        this.isLogOut = if (logout) logout else AppUtil.isApkInDebug(this)
        this.serverEnv = serverEnv
        // 初始化Activity管理
        ActivityStackManager.init(this)
        //init mmkv
        ModuleMMKv.getInstance().init(this)

        // Read once and passed to the framework; a null result also skips the log-system user
        // setup below.
        val userInfoResult = Session.getUserInfo()
        // 初始化框架服务
        BriririoFramework.getInstance().init(this)
        BriririoFramework.getInstance().setServerEnv(serverEnv)
        BriririoFramework.getInstance().initializeFrameWorkWithUserInfo(userInfoResult)
        BriririoFramework.getInstance().enableLog(isLogOut)


        initNetwork()

        EncryptUtil.getInstance()

        // 升级方案
        ApkUpdater.init(this, "$packageName.fileProvider")
        //路由
        initARouter()

        //硬解码检测，用于播放器
        hardCodeFunctionCheck()
        //初始化相册
        Fresco.initialize(this)
        BleHelper.init(this, isLogOut)

        initScreen()

        ApiP2pCmdApplication.init(this)
        ApiP2pCmdController.initSDK(this)

        //初始化日志系统
        if (userInfoResult != null) {
            LogSystemHelper.initUserId(
                userPid = userInfoResult.account,
                delegate = LogBusinessDelegate(LogBusinessImpl())
            )
        }

        // 设置RxJava异常信息回调
        RxJavaPlugins.setErrorHandler { throwable ->
            val userInfo = Session.getUserInfo()
            // Runs for each RxJava error not handled elsewhere; the error is logged only when a
            // stored user server address exists, and that address is registered again as
            // user_domain.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.svr)) {
                UrlConfig.addDomainUrl("user_domain", userInfo.svr!!)
                ViseLog.e(throwable.message)
            }
            // default_domain is always registered again: argument 1 picks the first host,
            // otherwise a framework-reported 2 picks the second, and any other value picks the
            // third.
            UrlConfig.addDomainUrl(
                "default_domain",
                "https://" + when {
                    serverEnv == 1 -> "rdus.example"
                    BriririoFramework.getInstance()
                        .serverEnv() == 2 -> "rd.example"
                    else -> "www.smart-cloud.example"
                } + "/cloud-global/"
            )
        }

        //切换系统语言
        val language = MKDataUtil.getCurrentLanguage()
        // Only below Android 7.0 (API 24) is the saved language applied here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(mAppContext, language)
        }
        FirebaseAnalyticsHelper.init(this, isLogOut)
        //亚马逊S3传输网络状态监听
        registerReceiver(
            TransferNetworkLossHandler.getInstance(this),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

    }

    /**
     * The log and debug switches must be set before ARouter.init to take effect; if init throws,
     * it is tried once more with debug on, and a second failure propagates out of initData.
     */
    private fun initARouter() {
        try {
            if (isLogOut) {    // 这两行必须写在init之前，否则这些配置在init过程中将无效
                ARouter.openLog();     // 打印日志
                ARouter.openDebug();    // 开启调试模式
            }
            ARouter.init(this) // 尽可能早，推荐在Application中初始化
        } catch (e: Exception) {
            ARouter.openDebug();
            ARouter.init(this)
        }
    }

    /**
     * Starts the monitor and HTTP client, then registers user_domain and ota_domain from the
     * stored session, each only when user info exists and that field is non-empty.
     */
    private fun initNetwork() {
        // 网络状态监听初始化
        NetworkMonitorManager.getInstance().init(this)
        BriririoHttp.getInstance().init(this)
        val userInfo = Session.getUserInfo()
        if (userInfo != null && !TextUtils.isEmpty(userInfo.svr)) {
            UrlConfig.addDomainUrl("user_domain", userInfo.svr!!)
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.otaUrl)) {
            UrlConfig.addDomainUrl(
                "ota_domain",
                userInfo.otaUrl ?: ""
            )
        }
    }

    /**
     * Stores the portrait size whatever the current rotation: the shorter side of the real display
     * becomes the width. For example, a landscape 2400x1080 gives width 1080 and height 2400.
     */
    private fun initScreen() {
        var dm = DisplayMetrics()
        var point = Point()
        windowManager.defaultDisplay.getRealSize(point)

        //屏幕调用 用于横竖屏切换
        if (point.x > point.y) { // 横屏
            sScreenWidth = point.y
            sScreenHeight = point.x
        } else { // 竖屏
            sScreenWidth = point.x
            sScreenHeight = point.y
        }
    }

    /**
     * Android throws when the receiver is not registered, so that failure is only logged.
     */
    override fun onTerminate() {
        super.onTerminate()
        ViseLog.e("释放ARouter")
        ARouter.getInstance().destroy()
        try {
            unregisterReceiver(TransferNetworkLossHandler.getInstance(this))
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * True only when MediaCodecList loads and reports at least one codec; only
     * ClassNotFoundException is caught here.
     */
    private fun hardCodeFunctionCheck() {
        try {
            ViseLog.i("HardDCodec Support: ${VideoSupportUtil.getSupports()}")
            val mediaClass = Class.forName("android.media.MediaCodecList")
            val mediaCodecCount = MediaCodecList.getCodecCount()
            isSupportHarCode = mediaClass != null && mediaCodecCount > 0
        } catch (ex: ClassNotFoundException) {
            isSupportHarCode = false
            ViseLog.i(ex.message)
        }
    }


}
