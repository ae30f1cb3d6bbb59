/*
 * Plays one cloud-recorded event in a WebView that loads an HTML5 player page and exchanges data
 * with the page's scripts through a JS bridge. initData reads the event values, first from the
 * injected PlayBackParamBean and otherwise from separate intent extras. It then sets up and loads
 * the page. Next it either requests a playback URL through the view model (flag 1) or reuses or
 * requests AWS credentials. Both paths end in gotoJsPlayer, which registers the handler the page
 * calls to read its play options. Other bridge handlers let the page read the user token, switch
 * orientation, report favourite or delete results to the caller through setResult, close the
 * activity and show dialogs. Lifecycle callbacks, a screen on/off receiver and an orientation
 * listener pass visibility, unlock and rotation state to the page.
 */
package com.briririo.smarthome.event.playback.cloud

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.bridgemodule.jsbridge.BSBridgeWebViewClient
import com.briririo.bridgemodule.jsbridge.BSCallBackFunction
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.bridgemodule.bean.AccountModel
import com.briririo.cloudplay.bean.BSJsPlayerModel
import com.briririo.cloudplay.bean.BSVideoOptionsModel
import com.briririo.smarthome.event.repository.InjectorUtil
import com.briririo.smarthome.event.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import com.google.gson.Gson
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.activity_cloud_service_player.*

import org.json.JSONObject

/**
 * 云视频播放页：webview加载h5播放器，通过jsbridge与js交互数据
 */
class CloudServicePlayerActivity : BaseActivity(), JavaScriptInterface.OnConvertFinishListener {
    
    //arouter拿出来的参数
    @JvmField
    var requestParam: PlayBackParamBean? = null
    
    /**
     * Registered in onCreate and unregistered in onDestroy; its only effect is to update the
     * shared companion flag mIsScreenOn.
     */
    private var mScreenStatusReceiver: ScreenStatusReceiver? = null
    private var mEventPid: String? = null  //event的唯一标示
    private var mStrBuilder: StringBuilder? = null  //要加载的h5页面的url
    private var mOccurTime: String? = null  //事件发生的时间
    private var mStreamName: String? = null //aws视频流名称
    /**
     * Filled by string interpolation, so a null source becomes the literal text "null"; this
     * string is also the key under which AWS credentials are cached and read.
     */
    private var mStreamRegion: String = "" //aws地区
    private var mCloudFavorite = 0  //云视频的收藏状态
    /**
     * gotoJsPlayer appends it to the stream name as "<name>_<days>".
     */
    private var mCloudDays: String? = null  //云回放的时间范围
    /**
     * Seconds; gotoJsPlayer multiplies it by 1000 and adds it to the start time to get the end
     * timestamp.
     */
    private var mDurtTime = 0   //视频时长
    /**
     * mStartTime and mEndTime are epoch milliseconds, set in gotoJsPlayer from mOccurTime in
     * seconds. For example, occur time "1600000000" with a 30 s duration gives 1600000000000 and
     * 1600030000000 / 1000 offset, that is 1600000030000.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    private var mPoster: String? = null     //视频截图
    /**
     * Value 1 sends initData to the view-model URL request; any other value, including the default
     * 0, takes the AWS credential path.
     */
    private var mStreamUriFlag: Int = 0     //为1时走ali平台
    private var mAlarmTypeCode: String? = null      //事件的类型
    /**
     * Set only in the intent-extras branch of initData, so it stays null when a PlayBackParamBean
     * was injected; only downloadMedia reads it.
     */
    private var mStreamType: String? = null     //流的标识
    
    private lateinit var mAccountModel: AccountModel
    private lateinit var mJsPlayerModel: BSJsPlayerModel
    private lateinit var mVideoOptionsModel: BSVideoOptionsModel
    /**
     * All four lateinit models are created at the start of initData, and the bridge handlers that
     * serialize them are registered after that.
     */
    private lateinit var mJsVideoOrPhotoConvert: JavaScriptInterface  //下载相册的
    private var mOrientationEventListener: OrientationEventListener? = null

    /**
     * Sent to the page as the platform. initData sets it from mStreamUriFlag, and the URL observer
     * switches it to AWS when the returned URL is empty.
     */
    private var mKeyPlatform = ALI_PLATFORM
    private var mAliVideoUrl: String? = null

    private var mPosition: Int = 0

    /**
     * When true, the orientation listener waits for a landscape angle before it releases the lock.
     * When false, it waits for a portrait angle. The toggle handler and the back key set it.
     */
    var isLanClick = true
    /**
     * Holds whatever string the page returns from screenRotateListener; onKeyDown lets back close
     * the activity only when this equals VERTICAL.
     */
    private var mScreenState = mVerticalTag
    /**
     * Created on first access, which happens in initData, once the activity can serve as the
     * ViewModelStoreOwner.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getCloudServiceModelFactory()).get(CloudServiceViewModel::class.java)
    }
    
    companion object {
        /**
         * Lives in the companion because the nested receiver has no reference to the activity, so
         * every instance shares it. It becomes true after a SCREEN_ON broadcast and false after
         * SCREEN_OFF.
         */
        private var mIsScreenOn = false

        private const val mVerticalTag = "VERTICAL"
        private const val mHorizontalTag = "HORIZONTAL"

        private const val AWS_PLATFORM = "aws"
        private const val ALI_PLATFORM = "ali"
    }
    
    override fun initDataBeforeView() {}
    
    /**
     * ARouter injection fills requestParam from the intent; initData later reads it and falls back
     * to separate extras when it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_cloud_service_player)
        // Portrait starts without the window fullscreen flag; landscape fullscreen is applied
        // through system UI flags in goneSystemUi.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //注册广播，监听屏幕关闭
        registerScreenStatusReceiver()
    }

    override fun onResume() {
        super.onResume()
        // onScreenUnlock is sent only while the last screen broadcast received was SCREEN_ON,
        // whereas onAppShow is sent on every resume.
        if (mIsScreenOn) {
            cloudPlayerWebView.callHandler("onScreenUnlock", "",
                BSCallBackFunction { s -> ViseLog.i("tmiller onScreenUnlock from js $s") })
        }
        cloudPlayerWebView.callHandler("onAppShow", "",
            BSCallBackFunction { s -> ViseLog.i("onAppShow from js $s") })
    }

    override fun onPause() {
        super.onPause()
        // Counterpart of onAppShow in onResume, so the page can track whether the app is in the
        // foreground.
        cloudPlayerWebView.callHandler("onAppHide", "",
            BSCallBackFunction { s -> ViseLog.i("onAppHide from js $s") })
    }

    override fun onDestroy() {
        super.onDestroy()
        cloudPlayerWebView?.destroy()
        mOrientationEventListener?.disable()
        mOrientationEventListener = null
        // Matches the registration made in onCreate.
        unregisterReceiver(mScreenStatusReceiver)
    }

    override fun initData() {
        requestParam?.let {
            mEventPid = it.eventPid
            // Interpolation turns a null start time into "null". gotoJsPlayer's toLongOrNull then
            // yields 0, so the start timestamp becomes 0.
            mOccurTime = "${it.playbackStartTime}"
            mDurtTime = it.duration ?: 0
            mStreamName = it.streamName
            mStreamRegion = "${it.streamRegion}"
            // Defaults to 0 when the bean has no collection value.
            mCloudFavorite = it.collection?.toInt() ?: 0
            mCloudDays = "${it.cloudDays}"
            mPoster = it.snapshotUrl
            mStreamUriFlag = it.streamUriFlag ?: 0
            mAlarmTypeCode = "${it.alarmType}"
        } ?: kotlin.run {
            // Fallback path: each value comes from its own extra. The integer extras default to 0,
            // and the string extras stay null when absent. Only this path reads the stream type.
            mEventPid = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID")
            mOccurTime = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_OCCUR_TIME")
            mDurtTime = intent.getIntExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_SUSTAIN_TIME", 0)
            mStreamName = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_NAME")
            mStreamRegion = "${intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_REGION")}"
            mCloudFavorite = intent.getIntExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_EVENT_FAVORITE_STATUS", 0)
            mCloudDays = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_CLOUD_DAYS")
            mPoster = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_SNAPSHOT_URL")
            mStreamUriFlag = intent.getIntExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_URI_FLAG", 0)
            mAlarmTypeCode = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_ALARM_TYPE")
            mStreamType = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.INTENT_KEY_CLOUD_PLAY_STREAM_TYPE")
        }

        ViseLog.i("mStreamName = $mStreamName")
        ViseLog.i("mStreamRegion = $mStreamRegion")

        mAccountModel = AccountModel()
        mJsPlayerModel = BSJsPlayerModel()
        mVideoOptionsModel = BSVideoOptionsModel()

        //下载videoAndPhoto的js--java
        mJsVideoOrPhotoConvert = JavaScriptInterface(this)
        mJsVideoOrPhotoConvert.setOnConvertFinishListener(this)

        //拦截长按事件
        cloudPlayerWebView.setLongClickable(true)
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        cloudPlayerWebView.setOnLongClickListener { true }
        cloudPlayerWebView.setBackgroundColor(Color.BLACK)
        cloudPlayerWebView.settings.domStorageEnabled = true
        cloudPlayerWebView.settings.useWideViewPort = true ///设置WebView推荐使用的窗口，使html界面自适应屏幕
        cloudPlayerWebView.settings.loadWithOverviewMode = true ///设置webview加载的页面的模式
        // Lets the page start playback with sound without a user tap.
        cloudPlayerWebView.settings.mediaPlaybackRequiresUserGesture = false    //web允许自动播放音频
        cloudPlayerWebView.addJavascriptInterface(mJsVideoOrPhotoConvert, "Android")
        cloudPlayerWebView.settings.setPluginState(WebSettings.PluginState.ON)
        // Builds "<static host>cloud_video_player/index.html?timestamp=<current ms>&lang=<app
        // language>", so each load requests a distinct URL.
        mStrBuilder = StringBuilder().append(LoginUtils.getStaticResHost(this) + "cloud_video_player/index.html?timestamp=").append(System.currentTimeMillis())
            .append("&lang=").append(AppUtil.getLang(BaseApplication.mAppContext))
        ViseLog.i("url = $mStrBuilder")
        cloudPlayerWebView.loadUrl(mStrBuilder.toString()) { s -> ViseLog.i("data = $s") }

        //拿取云视频url，获取aws在mkdataStorage里的信息
        //ali平台
        if (mStreamUriFlag == 1) {
            mKeyPlatform = ALI_PLATFORM
            // The non-null assertion throws if no event pid was supplied; the result arrives
            // through getCloudPlayerUrlMD in observe.
            mViewModel.getCloudPlayerUrl(mEventPid!!)
        } else {
            //aws平台
            mKeyPlatform = AWS_PLATFORM
            // Cached credentials are reused only when the stored expiry, in milliseconds, is still
            // in the future and a model exists for this region. Otherwise new ones are requested,
            // and the reply reaches awsAuthInterfaceDataMD in observe.
            if (MKDataUtil.getAWSAuthTime() > System.currentTimeMillis() && null != MKDataUtil.getAWSAuthModel(mStreamRegion, AWSAuthInfoModel::class.java)) {
                ViseLog.i("sessionToken有效期内")
                gotoJsPlayer(MKDataUtil.getAWSAuthModel(mStreamRegion, AWSAuthInfoModel::class.java))
            } else {
                mViewModel.awsAuthInterface(mStreamRegion)
            }
        }

        //页面加载时显示/关闭加载框
        cloudPlayerWebView?.setWebViewClient(object : BSBridgeWebViewClient(cloudPlayerWebView!!) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                closeProgressLoading()
            }
        })

        registerOrientationListener()

        // Empty string when no token is stored; getUserInfo returns this model as JSON.
        mAccountModel.token = MKDataUtil.getToken() ?: ""
        //拿到用户信息
        cloudPlayerWebView.registerHandler("getUserInfo") { data, function ->
            ViseLog.i("getUserInfo log = $data")
            function.onCallBack(Gson().toJson(mAccountModel))
        }

        //横竖屏切换，通知native方
        cloudPlayerWebView.registerHandler("toggleVideoFullScreen") { data, function ->
            ViseLog.i("toggleVideoFullScreen log = $data")
            //竖屏
            if (mVerticalTag == data) {
                visibleSystemUi()
                isLanClick = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (mHorizontalTag == data) {
                //横屏
                goneSystemUi()
                isLanClick = true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            function.onCallBack("SUCCESS")
        }

        //原生处理收藏，删除
        cloudPlayerWebView.registerHandler("sendPageOptions") { data, function ->
            ViseLog.i("sendPageOptions log = $data")
            try {
                val intent = Intent()
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", mEventPid)
                val jsonObject = JSONObject(data)
                //删除或收藏状态
                if (jsonObject.getBoolean("isDelete")) {
                    setResult(-2, intent)
                } else {
                    if (jsonObject.getBoolean("isFavorite")) {
                        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", 1)
                    } else {
                        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", 0)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            function.onCallBack("OK")
        }

        // Closes the activity without replying to the page.
        cloudPlayerWebView.registerHandler("pageFinish") { data, function ->
            ViseLog.i("pageFinish log = $data")
            finish()
        }

        cloudPlayerWebView.registerHandler("toast") { data, function ->
            ViseLog.i("toast log  = $data")
            // Replies to the page before the toast shows.
            function.onCallBack("")
            Toast.makeText(this, data, Toast.LENGTH_LONG).show()
        }

        // Reads "content" and shows a two-button dialog; the page gets "CANCEL" or "CONFIRM". If
        // the JSON is bad or has no content field, the exception is printed and the page gets no
        // reply.
        cloudPlayerWebView.registerHandler("confirm") { data, function ->
            try {
                ViseLog.i("confirm log  = $data")
                val json = JSONObject(data)
                val cancelTip = json.getString("content")
                onJsConfirm(cancelTip, function)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same as confirm but with a single OK button, which answers "OK".
        cloudPlayerWebView.registerHandler("alert") { data, function ->
            try {
                ViseLog.i("alert log  = $data")
                val json = JSONObject(data)
                val cancelTip = json.getString("content")
                onJsSingleConfirm(cancelTip, function)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //目前只用到了h5没有使用到native
        cloudPlayerWebView.registerHandler("downloadMedia") { data, function ->
            try {
                ViseLog.i("downloadMedia log  = $data")
                //如果是m3u8流，就要从js把m3u8url给传回来了
                val json = JSONObject(data)
                val m3u8url = json.getString("mediaUrl")
                ViseLog.i("m3u8url = $m3u8url")
                //ali的m3u8流
                if (!TextUtils.isEmpty(m3u8url) && mStreamType == "VS3") {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Registered after the requests above have started. LiveData delivers its latest value to
        // a newly active observer, so a reply that arrived earlier is still handled.
        observe()
    }

    /**
     * Each observer resets its LiveData to null after handling a value, so later redelivery does
     * not rerun gotoJsPlayer; null values are skipped by the let.
     */
    private fun observe() {
        //拿到ali的url
        mViewModel.getCloudPlayerUrlMD.observe(this, Observer {
            it?.let {
                mViewModel.getCloudPlayerUrlMD.postValue(null)
                if (it.success) {
                    mAliVideoUrl = it.data
                    // An empty URL falls back to the AWS platform; the page still receives
                    // mAliVideoUrl as the video field.
                    mKeyPlatform = if (TextUtils.isEmpty(it.data)) AWS_PLATFORM else ALI_PLATFORM
                    //ali平台也传入缓存的aws授权信息
                    gotoJsPlayer(MKDataUtil.getAWSAuthModel(mStreamRegion, AWSAuthInfoModel::class.java))
                } else {
                    showTopToastError(it.msg)
                }
            }
        })

        mViewModel.awsAuthInterfaceDataMD.observe(this, Observer {
            it?.let {
                mViewModel.awsAuthInterfaceDataMD.postValue(null)
                if (it.success) {
                    gotoJsPlayer(it.data)
                    // Caches only when exp is positive. exp is stored times 1000, so initData can
                    // compare it with currentTimeMillis; exp 1700000000 is stored as
                    // 1700000000000.
                    if ((it.data.exp ?: 0) > 0) {
                        MKDataUtil.putAWSAuthModel(mStreamRegion, it.data)
                        MKDataUtil.putAWSAuthTime(it.data.exp?.times(1000))
                    }
                } else {
                    // On failure gotoJsPlayer is not called, so getCloudVideoOptions is never
                    // registered on this path.
                    ViseLog.i(it.msg)
                }
            }
        })
    }

    /**
     * Android delivers screen on/off broadcasts only to receivers registered at runtime like this
     * one.
     */
    private fun registerScreenStatusReceiver() {
        ViseLog.i("-----registerScreenStatusReceiver---")
        mScreenStatusReceiver = ScreenStatusReceiver()
        val switchFilter = IntentFilter()
        switchFilter.addAction(Intent.ACTION_SCREEN_ON)
        switchFilter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(mScreenStatusReceiver, switchFilter)
    }

    /**
     * Fills the player and options models, then registers getCloudVideoOptions. That handler
     * serializes mVideoOptionsModel at call time, so it returns the model's values at the moment
     * the page asks.
     */
    private fun gotoJsPlayer(model: AWSAuthInfoModel?) {
        ViseLog.i("streamName = $mStreamName" + "_" + mCloudDays)
        model?.let {
            mJsPlayerModel.accessKeyId = it.ak
            mJsPlayerModel.secretAccessKey = it.sk
            mJsPlayerModel.sessionToken = it.st
        }
        mJsPlayerModel.region = mStreamRegion
        // For example, stream "cam1" with cloud days "7" gives "cam1_7".
        mJsPlayerModel.streamName = "${mStreamName}_${mCloudDays}"
        mStartTime = (mOccurTime?.toLongOrNull() ?: 0L) * 1000
        mEndTime = mStartTime + mDurtTime * 1000
        mJsPlayerModel.startTimestamp = mStartTime.toString()
        mJsPlayerModel.endTimestamp = mEndTime.toString()

        mVideoOptionsModel.kinesisVideoOptions = mJsPlayerModel
        mVideoOptionsModel.id = mEventPid
        mVideoOptionsModel.isFavorite = mCloudFavorite
        mVideoOptionsModel.poster = mPoster
        mVideoOptionsModel.platform = mKeyPlatform
        mVideoOptionsModel.video = mAliVideoUrl
        // Favouriting is disabled only for alarm type codes "62" and "63"; every other code,
        // including "null", allows it.
        mVideoOptionsModel.allowFavorite = !("62" == mAlarmTypeCode || "63" == mAlarmTypeCode)

        //供js获取播放参数
        cloudPlayerWebView?.registerHandler("getCloudVideoOptions") { data, function ->
            ViseLog.i("getUserInfo log = $data")
            function.onCallBack(Gson().toJson(mVideoOptionsModel))
        }
    }

    /**
     * 监听屏幕旋转，通知js当前是横屏还是竖屏
     *
     * @param newConfig 通过configration来获取视频是横屏还是竖屏
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Sends HORIZONTAL for landscape and VERTICAL for every other orientation. The page's
        // reply is stored in mScreenState, which the back key checks.
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            cloudPlayerWebView.callHandler("screenRotateListener", "HORIZONTAL"
            ) { data -> mScreenState = data; ViseLog.i("tmiller screenRotateListener from js $data") }
        } else { //竖屏
            cloudPlayerWebView.callHandler("screenRotateListener", "VERTICAL"
            ) { data -> mScreenState = data; ViseLog.i("tmiller screenRotateListener from js $data") }
        }
    }


    /**
     * 横屏模式下全屏
     */
    private fun goneSystemUi() {
        val decorView = window.decorView
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly, and they hide again without
        // clearing these flags.
        val uiOptions = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * 竖屏模式下特殊处理 导航栏
     */
    private fun visibleSystemUi() {
        val decorView = window.decorView
        // Replacing the flags with FULLSCREEN alone brings the navigation bar back and keeps the
        // status bar hidden.
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * 注册一个Orientation的监听，限定屏幕角度
     */
    private fun registerOrientationListener() {
        // Angles run from 0 to 359 degrees. When the device lies flat, the listener reports -1
        // (ORIENTATION_UNKNOWN), which matches none of the ranges below.
        mOrientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                ViseLog.i("---onOrientationChanged---")
                if (isLanClick) {
                    // In landscape-lock mode, an angle of 90±5 or 266–285 hands control to the
                    // sensor and switches to waiting for portrait. For example, 270 releases the
                    // lock and sets isLanClick false.
                    if (orientation in 85..95 || orientation in 266..285) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        isLanClick = false
                    }
                } else {
                    // In portrait-lock mode, an angle within 30 degrees of upright (0–30 or
                    // 331–359) hands control back to the sensor.
                    if (orientation in 0..30 || orientation in 331..359) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                }
            }
        }

        // Without a usable sensor the listener stays disabled, so requested locks are never
        // released.
        val can = (mOrientationEventListener as OrientationEventListener).canDetectOrientation()
        if (can) {
            mOrientationEventListener?.enable()
        }
    }

    /**
     * 返回键：横屏时先切回竖屏
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back behaves normally only when the page last reported VERTICAL. Otherwise it forces
        // portrait and sets isLanClick false, so the listener releases the lock once the device is
        // held upright.
        return if (keyCode == KeyEvent.KEYCODE_BACK) { //如果按的是返回键
            if (mVerticalTag == mScreenState) {
                super.onKeyDown(keyCode, event)
            } else {
                isLanClick = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                false //横屏状态时不结束本Activity
            } //竖屏状态时结束本Activity
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * js确认弹框
     */
    private fun onJsSingleConfirm(content: String, function: BSCallBackFunction?) {
        // The page's callback is optional here and fires only on OK.
        DialogUtils.showOkDialog(this, content, getString(R.string.key_common_ok),
            object : OnDialogOkListener{
                override fun rightButton() {
                    function?.onCallBack("OK")
                }
            })
    }

    /**
     * js取消弹框
     */
    private fun onJsConfirm(content: String, function: BSCallBackFunction) {
        // The left button answers CANCEL and the right button answers CONFIRM, matching the labels
        // passed in that order.
        DialogUtils.showOkCancelDialog(this, content, getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                override fun leftButton() {
                    function.onCallBack("CANCEL")
                }

                override fun rightButton() {
                    function.onCallBack("CONFIRM")
                }
            })
    }

    /**
     * Called through the listener set on mJsVideoOrPhotoConvert with the saved media Uri. Preview
     * opens the local gallery route with that Uri; cancel does nothing.
     */
    override fun onConvertFinish(mUri: Uri) {
        DialogUtils.showOkCancelDialog(this,
            getString(R.string.key_event_playback_download_success_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_event_playback_preview_title),
            object : OnDialogOkCancelListener{
                override fun rightButton() {
                    ARouter.getInstance()
                        .build("/local_gallery_browser/activity")
                        .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_PLAYBACK", true)
                        .withParcelable("com.briririo.smarthome.common.EXTRA_PLAY_BACK_RECORD_PATH", mUri)
                        .navigation()
                }

                override fun leftButton() {
                }
            })
    }

    //设备屏幕开关状态广播
    class ScreenStatusReceiver : BroadcastReceiver() {
        /**
         * These strings equal Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF, the actions the
         * filter registers.
         */
        var SCREEN_ON = "android.intent.action.SCREEN_ON"
        var SCREEN_OFF = "android.intent.action.SCREEN_OFF"
        /**
         * Any other action leaves mIsScreenOn unchanged.
         */
        override fun onReceive(context: Context, intent: Intent) {
            ViseLog.i("-----onReceive---")
            when {
                SCREEN_ON == intent.action -> {
                    mIsScreenOn = true
                    ViseLog.i("-----SCREEN_ON---")
                }
                SCREEN_OFF == intent.action -> {
                    mIsScreenOn = false
                    ViseLog.i("-----SCREEN_OFF---")
                }
            }
        }
    }
}
