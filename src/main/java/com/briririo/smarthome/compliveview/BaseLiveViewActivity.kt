/*
 * Runs a camera's live stream screen. Setup finds the device model by pid, builds the P2P model
 * directly and the network and firmware-check models through ViewModelProvider, and then wires
 * observers, clicks and the orientation listener before the first reload. User actions call
 * methods on the P2P model, and its LiveData answers come back through initObserve, which updates
 * buttons, popups and overlays. Values such as openVoiceIntercomLiveData and recordLiveData also
 * act as the screen's state, and the toggle methods read them to choose between open and close.
 * Pausing tears the stream down, and resuming after a pause rebuilds the texture view and reloads;
 * enableDisconnect and enableReOpenVoiceIntercom adjust those two steps.
 */
package com.briririo.smarthome.compliveview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.business.liveview.bean.TimeZoneNotifyBean
import com.briririo.common.ModelCodeUtil
import com.briririo.logsystem.helper.LogBehaviorHelper
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.wiget.SteeringWheel
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.compliveview.data.SnapshotBean
import com.briririo.smarthome.compliveview.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.getErrorCodeDes
import com.vlog.ViseLog
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The live view of a camera (route /liveview/activity): the video, its resolution list and
 * failure panel, the portrait tool bar (talk, listen, snapshot, record, siren, timeline, more),
 * the PTZ wheel and the device health list. P2P work goes through BaseLiveViewViewP2PModel,
 * cloud look-ups through BaseLiveViewNetWorkViewModel and the firmware check through
 * CheckOtaUpdateViewModel.
 */
class BaseLiveViewActivity : BaseActivity() {

    /**
     * switchResolution sends these bytes to the P2P model, and they come back on
     * switchResolutionLiveData, where resolutionObserve turns each into a label; -1 and -4 on that
     * same LiveData are handled apart from these four.
     */
    companion object {
        const val RESOLUTION_QUALITY_MAX: Byte = 0
        const val RESOLUTION_QUALITY_HIGH: Byte = 1
        const val RESOLUTION_QUALITY_MIDDLE: Byte = 2
        const val RESOLUTION_QUALITY_AUTO: Byte = 3

        /** Intercom command: two-way talk. */
        const val VOICE_INTERCOM_TALK: Byte = 1

        /** Intercom command: only the camera's sound is played. */
        const val VOICE_INTERCOM_LISTEN: Byte = 3
    }

    /**
     * initDataBeforeView looks the device up by this pid; with no pid or no match, no view models
     * are built and initData shows only the failure panel.
     */
    var pid: String? = null
    var ringPushEvent: Boolean = false

    var mDeviceModel: DeviceModel? = null
    /**
     * Created directly from the device model, not through a ViewModelProvider like the network and
     * firmware models.
     */
    var mLiveViewModel: BaseLiveViewViewP2PModel? = null
    var mNetWorkViewModel: BaseLiveViewNetWorkViewModel? = null
    var mCheckOtaUpdateViewModel: CheckOtaUpdateViewModel? = null

    /** Whether leaving the screen may drop the P2P connection (not when going to the settings). */
    var enableDisconnect = true

    /** Whether the intercom that was open is opened again on return. */
    var enableReOpenVoiceIntercom = true

    /**
     * All three popups are created in initPopupViews and dismissed in onDestroy.
     */
    var sirenPopupView: VideoToolbarSirenPopupView? = null
    var morePopupView: VideoToolbarMorePopupView? = null
    var lightAdjustPopupView: VideoToolbarCommonLightAdjustPopupView? = null
    /**
     * Counts down the spot light's remaining on-time; the old timer is cancelled and replaced each
     * time the light reports it is on.
     */
    var mSpotLightOpenTimer: RxTimerUtil? = null
    /**
     * Hides the resolution failure tip after 2000 ms; any running timer is cancelled before a new
     * one starts.
     */
    private var changeResolutionTipsTimer: RxTimerUtil? = null

    /**
     * The last time-zone report from the P2P model; intervalQueryTimeLineController reads it on
     * each pass and falls back to the phone's zone while it is null.
     */
    var timeZoneNotifyBean: TimeZoneNotifyBean? = null

    /** The orientation asked for by the full-screen button; null while the sensor decides. */
    var currentOrientation: Int? = null
    /**
     * Enabled only while the system auto-rotate switch is on; disabled in onDestroy, where the
     * settings observer is also unregistered.
     */
    private var orientationListener: AutoRotateOrientationListener? = null
    private var screenRotationObserver: ContentObserver? = null

    /**
     * Filled by deviceHealthAssessmentLiveData once initClickEvent has attached it to the health
     * list.
     */
    private var mDeviceHealthAdapter: DeviceHealthAdapter? = null
    /**
     * The repeating timeline query; it is cancelled when the timeline is hidden, before each
     * relaunch and in onDestroy.
     */
    private var intervalQueryTimeLineJob: Job? = null
    /**
     * onPause sets this so that onResume can tell a return from the first resume, whose stream
     * initData starts.
     */
    private var isOnPause = false
    /**
     * The shorter side of the real display in pixels, so it is the portrait width even if the
     * screen starts in landscape; for example, 2400×1080 gives 1080.
     */
    private var mScreenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter's inject copies the route's extras into the activity's autowired fields.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_common_liveview)
    }

    override fun initDataBeforeView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDeviceModel = pid?.let { Session.getDeviceModelByPID(it) }
        mDeviceModel?.let {
            mLiveViewModel = BaseLiveViewViewP2PModel(it)
            mNetWorkViewModel = ViewModelProvider(this, InjectorUtil.getDoorbellNetWorkFactory(it))
                .get(BaseLiveViewNetWorkViewModel::class.java)
            mCheckOtaUpdateViewModel = ViewModelProvider(this, InjectorUtil.getCheckOtaUpdateFactory())
                .get(CheckOtaUpdateViewModel::class.java)
            mBaseViewModel = mNetWorkViewModel
        }
    }

    override fun initData() {
        initToolBar(commonToolbar)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_common_black_blue)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        toolbarTitle?.text = mDeviceModel?.deviceName
        toolbarRightIcon?.visibility = View.VISIBLE
        toolbarRightIcon?.setImageResource(R.mipmap.ic_common_setting)
        toolbarRightIcon?.onClick { BaseLiveViewActivityOpenDeviceSetting(this@BaseLiveViewActivity).invoke() }

        val deviceModel = mDeviceModel
        // Without a device, the failure panel is shown with a null status, which gives the offline
        // text, and the method returns before observers, clicks or the stream are set up; the
        // settings icon stays wired.
        if (deviceModel == null) {
            ViseLog.e("live view without a device: $pid")
            commonLivePlayBackFailureTipsUi(null)
            return
        }
        LogBehaviorHelper.getInstance().subBehavior("LIVE START", deviceModel.deviceId)

        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        mScreenWidth = if (point.x > point.y) point.y else point.x
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(deviceModel.modelCode)
        // The portrait height is the short side divided by the model's aspect ratio; a 1080-pixel
        // side and a ratio of 1.5 give a container 720 pixels high, with toInt dropping any
        // fraction.
        setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / aspectRatio).toInt())
        // The P2P model gets a new CTextureView and the surface container; onResume repeats this
        // through reInit after a pause.
        mLiveViewModel?.init(CTextureView(this), findViewById(R.id.flCommonVideoRenderContainerSurface))

        initToolbarVisibility(deviceModel)
        initPopupViews()
        initObserve()
        initClickEvent()
        registerOrientationListener()

        // The wake call is sent with an empty pid when the device has none.
        mCheckOtaUpdateViewModel?.wakeLowBatteryDevice(deviceModel.pid ?: "", deviceModel.modelCode)
        // The firmware check runs only when the device reports a version, and its answer arrives
        // on doQryDevInfoAndCheckUpdateMD.
        deviceModel.deviceVersion?.let { version ->
            mCheckOtaUpdateViewModel?.doQryDevInfoAndCheckUpdate(deviceModel.modelCode ?: "", deviceModel.deviceId ?: "", version)
        }
        // Both counts reach the more panel's badges through the network model's LiveData observed
        // in initObserve.
        deviceModel.pid?.let {
            mNetWorkViewModel?.queryEventNewAddCount(it)
            mNetWorkViewModel?.queryUnReadMsgCount(it)
        }
        // The first connection attempt starts 200 ms after setup and passes an empty callback, so
        // no intercom is reopened on this first load.
        launch { delay(200); liveViewReload {} }
    }

    /** Shows only the tool bar buttons the model supports. */
    private fun initToolbarVisibility(deviceModel: DeviceModel) {
        // Each button follows the model code; the health entry also depends on the firmware
        // version.
        findViewById<SteeringWheel>(R.id.swCommonVideoPtzWheel).visibility =
            if (ModelCodeUtil.Function.supportPtzFunction(deviceModel.modelCode)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llCommonVideoToolBarPortraitTimeline).visibility =
            if (ModelCodeUtil.Function.isSupportTimeLine(deviceModel.modelCode)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llCommonVideoToolBarPortraitFloodLight).visibility =
            if (ModelCodeUtil.Function.isSupportFloodLight(deviceModel.modelCode)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llCommonVideoToolBarPortraitHealth).visibility =
            if (ModelCodeUtil.Function.isSupportHealthAssessment(deviceModel.modelCode, deviceModel.deviceVersion)) View.VISIBLE else View.GONE
    }

    private fun initPopupViews() {
        // Each slide disables the seek bar until the result arrives on sirenAlarmOpenLiveData or
        // sirenAlarmCloseLiveData; status 1 opens the siren and any other value closes it.
        sirenPopupView = VideoToolbarSirenPopupView(this).apply {
            setLeftSmoothShowLabel(getString(R.string.key_camera_living_component_siren_close_label))
            setRightSmoothShowLabel(getString(R.string.key_camera_living_component_siren_open_label))
            onSirenStatusListener { status ->
                enableSeek(false)
                if (status == 1) mLiveViewModel?.openSirenAlarm() else mLiveViewModel?.closeSirenAlarm()
            }
        }
        lightAdjustPopupView = VideoToolbarCommonLightAdjustPopupView(this).apply {
            // A null status or luminance is sent as 0.
            setProgressChangeListener { status, luminance ->
                mLiveViewModel?.setSpotLightSwitchStatus((status ?: 0).toByte(), (luminance ?: 0).toByte())
            }
        }
        morePopupView = VideoToolbarMorePopupView(this).apply {
            setOnItemClickListener { _, position ->
                val item = getDataSource()?.getOrNull(position) ?: return@setOnItemClickListener
                moreItemSelected(item.id)
            }
        }
    }

    /** The items of the "more" panel. */
    private fun moreItemSelected(id: Int) {
        // Ids not listed here do nothing.
        when (id) {
            VideoToolbarMorePopupView.MORE_ITEM_SHARE -> MoreSelectedFamilyInviteAction(this).invoke()
            VideoToolbarMorePopupView.MORE_ITEM_MESSAGE -> MoreSelectedEventCenterAction(this).invoke()
            VideoToolbarMorePopupView.MORE_ITEM_AI_SETTING -> MoreSelectedAiLiveAction(this).invoke()
            // The more panel is dismissed before the siren popup opens, and the status query
            // refreshes the popup's switch and text through sirenAlarmStatusLiveData.
            VideoToolbarMorePopupView.MORE_ITEM_SIREN -> {
                morePopupView?.dismiss()
                mLiveViewModel?.getSirenStatus()
                sirenPopupView?.popUp()
            }
            VideoToolbarMorePopupView.MORE_ITEM_SPOT_LIGHT -> mLiveViewModel?.getSpotLightSwitchStatus(true)
            VideoToolbarMorePopupView.MORE_ITEM_FLOOD_LIGHT -> floodLightController()
            VideoToolbarMorePopupView.MORE_ITEM_REPLY -> ARouter.getInstance().build("/reply_voice/activity")
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                .navigation()
            VideoToolbarMorePopupView.MORE_ITEM_FACE -> ARouter.getInstance().build("/face_id_list/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .navigation()
        }
    }

    private fun initObserve() {
        mLiveViewModel?.run {
            showVideoLoadingLiveData.observe(this@BaseLiveViewActivity, Observer {
                // true shows the spinner, false hides it, and null leaves it as it is.
                if (it == true) showVideoLoading() else if (it == false) dismissVideoLoading()
            })
            getDeviceOnLineViewMode()?.observe(this@BaseLiveViewActivity, Observer {
                ViseLog.i("live view online status: $it")
                // Any negative status counts as a failure code: it goes to the failure panel and
                // the P2P link is dropped; zero or above hides the reload panel.
                if (it < 0) {
                    commonLivePlayBackFailureTipsUi(it)
                    disconnect()
                } else {
                    findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
                }
            })
            // Any value stops the stream and shows the play button; clicking that button hides it
            // and reloads.
            getLowPowerLiveTimeoutMD()?.observe(this@BaseLiveViewActivity, Observer {
                stopLiveView(BaseLiveViewActivityStopLiveViewSubscribeCoroutine())
                findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.VISIBLE
            })
            privacyStatusLiveData.observe(this@BaseLiveViewActivity, Observer {
                // 0 means off; any other byte hides the spinner and covers the video with the
                // privacy panel and its fixed code.
                if (it == 0.toByte()) {
                    findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility = View.GONE
                } else {
                    dismissVideoLoading()
                    findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).text = "(-860501)"
                }
            })
            switchResolutionLiveData.observe(this@BaseLiveViewActivity, Observer { resolutionObserve(it) })
            // The value is only stored here; the timeline loop reads it on its next pass.
            timeZoneLiveData.observe(this@BaseLiveViewActivity, Observer { timeZoneNotifyBean = it })
            snapshotLiveData.observe(this@BaseLiveViewActivity, Observer { snapshotObserve(it) })
            // recordObserve writes null values back, and this observer skips them.
            recordLiveData.observe(this@BaseLiveViewActivity, Observer { it?.let { bean -> recordObserve(bean.recordStatus, bean.recordTime) } })
            // The stored value also records what is open: the Talk and Listen toggles and
            // voiceIntercomReload read controlCmd and audioSendChannel from it.
            openVoiceIntercomLiveData.observe(this@BaseLiveViewActivity, Observer {
                it?.controlCmd?.let { cmd -> updateVoiceIntercomUi(cmd, true) }
            })
            closeVoiceIntercomLiveData.observe(this@BaseLiveViewActivity, Observer {
                it?.controlCmd?.let { cmd -> updateVoiceIntercomUi(cmd, false) }
                // Clearing the open value after a close makes the next Talk or Listen press open
                // again and leaves voiceIntercomReload nothing to reopen.
                openVoiceIntercomLiveData.value = null
            })
            sirenAlarmOpenLiveData.observe(this@BaseLiveViewActivity, Observer {
                // true starts the siren animation and a follow-up coroutine; false restores the
                // seek bar, sets the switch back to 0 and shows the failure toast; null does
                // nothing.
                if (it == true) {
                    launch(block = SirenAlarmAnimationAction(this@BaseLiveViewActivity))
                    launch(block = BaseLiveViewActivitySirenAlarmOpenObserveCoroutine(this@BaseLiveViewActivity))
                } else if (it == false) {
                    sirenPopupView?.enableSeek(true)
                    sirenPopupView?.updateSirenStatus(0)
                    showTopToast(getString(R.string.key_common_operation_fail))
                }
            })
            sirenAlarmCloseLiveData.observe(this@BaseLiveViewActivity, Observer {
                // The seek bar is released on any result, but the switch and its text are reset
                // only on success.
                sirenPopupView?.enableSeek(true)
                if (it == true) {
                    sirenPopupView?.updateSirenStatus(0)
                    sirenPopupView?.updateSirenStatusDesc(0)
                }
            })
            sirenAlarmStatusLiveData.observe(this@BaseLiveViewActivity, Observer {
                // Only status byte 1 counts as on; anything else shows off.
                val status = if (it.status == 1.toByte()) 1 else 0
                sirenPopupView?.updateSirenStatus(status)
                sirenPopupView?.updateSirenStatusDesc(status)
            })
            spotLightSwitchStatusLiveData.observe(this@BaseLiveViewActivity, Observer { spotLightSwitchStatusObserve(it.status, it.luminance, it.enableLightAdjustPopup) })
            floodLightParamsLiveData.observe(this@BaseLiveViewActivity, Observer {
                // The button is selected only when the light exists and its LED reports 1.
                findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitFloodLight).isSelected = it.exist == 1.toByte() && it.ledStatus == 1.toByte()
            })
            ptzStatusLiveData.observe(this@BaseLiveViewActivity, Observer {
                // Only 1, 2, 9 and 10 show a toast, each its own; other values are ignored.
                when (it) {
                    1.toByte() -> showTopToast(getString(R.string.key_camera_living_ptz_end_turn_left_tips))
                    2.toByte() -> showTopToast(getString(R.string.key_camera_living_ptz_end_turn_right_tips))
                    9.toByte() -> showTopToast(getString(R.string.key_camera_living_ptz_end_turn_up_tips))
                    10.toByte() -> showTopToast(getString(R.string.key_camera_living_ptz_end_turn_down_tips))
                }
            })
            deviceHealthAssessmentLiveData.observe(this@BaseLiveViewActivity, Observer { mDeviceHealthAdapter?.notifyData(it) })
            timeLineEventListLiveData.observe(this@BaseLiveViewActivity, Observer {
                BaseLiveViewActivityTimeLineEventObserveLoadingTip(this@BaseLiveViewActivity).invoke()
                // The count shown is the size of timeLinePositionInfoList, or 0 when that list is
                // null.
                findViewById<TextView>(R.id.tvCommonVideoTimeLineEventCount).text =
                    (it.timeLinePositionInfoList?.size ?: 0).toString()
            })
            sdLiveData.observe(this@BaseLiveViewActivity, Observer {
                // Only false shows the toast; true and null are ignored.
                if (it == false) showTopToast(getString(R.string.key_camera_living_no_sd_card_tips))
            })
            playBackLiveData.observe(this@BaseLiveViewActivity, Observer { PlayBackObserveAction(this@BaseLiveViewActivity).invoke() })
        }
        mNetWorkViewModel?.run {
            unReadMsgCountMutableLiveData.observe(this@BaseLiveViewActivity, Observer { morePopupView?.notifyUnReadMsgCount(it) })
            eventNewAddCountMutableLiveData.observe(this@BaseLiveViewActivity, Observer { morePopupView?.notifyEventNewAddCount(it) })
        }
        mCheckOtaUpdateViewModel?.doQryDevInfoAndCheckUpdateMD?.observe(this, Observer { resp ->
            val firmware = resp?.data?.productmodel
            // A dialog appears only for a successful answer that carries a version; forceFlag "1"
            // picks the forced dialog and any other value the optional one. A missing description
            // is passed as empty text.
            if (resp?.success == true && firmware?.version != null) {
                if (firmware.forceFlag == "1") {
                    DialogUtils.showForceFirmwareDialog(this, firmware.version ?: "", firmware.description ?: "",
                        BaseLiveViewActivityCheckOtaForceDialog(this, resp))
                } else {
                    DialogUtils.showFirmwareDialog(this, firmware.version ?: "", firmware.description ?: "",
                        BaseLiveViewActivityCheckOtaDialog(this, resp))
                }
            }
        })
    }

    private fun initClickEvent() {
        findViewById<View>(R.id.cvCommonVideoRenderContainerReload).onClick {
            // The failure panel is hidden first, and the reload then starts after videoReload's
            // 200 ms wait.
            findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            videoReload()
        }
        findViewById<View>(R.id.ivCommonVideoRenderContainerVideoPlay).onClick {
            findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.GONE
            videoReload()
        }
        findViewById<View>(R.id.cvCommonVideoRenderContainerPrivacySetting).onClick {
            ARouter.getInstance().build("/device_setting_lens_switch/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .navigation()
        }
        findViewById<View>(R.id.llCommonVideoRenderContainerCurrentResolution).onClick { showResolutionListUi(true) }
        // The labels map to bytes as follows: Auto to AUTO, Hdto to MAX, Sd to HIGH and Ts to
        // MIDDLE.
        findViewById<View>(R.id.tvCommonVideoResolutionAuto).onClick { switchResolution(RESOLUTION_QUALITY_AUTO) }
        findViewById<View>(R.id.tvCommonVideoResolutionHdto).onClick { switchResolution(RESOLUTION_QUALITY_MAX) }
        findViewById<View>(R.id.tvCommonVideoResolutionSd).onClick { switchResolution(RESOLUTION_QUALITY_HIGH) }
        findViewById<View>(R.id.tvCommonVideoResolutionTs).onClick { switchResolution(RESOLUTION_QUALITY_MIDDLE) }
        // Returning true consumes every touch on the video container; only ACTION_UP is passed on
        // to ResumeMotionEventHandler.
        findViewById<View>(R.id.flCommonVideoRenderContainerContainer).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) ResumeMotionEventHandler(this).invoke(event)
            true
        }
        findViewById<View>(R.id.ivCommonVideoRenderFullScreen).onClick {
            // currentOrientation holds a Configuration constant, which is then mapped to the
            // ActivityInfo one; from portrait it becomes ORIENTATION_LANDSCAPE and requests
            // SCREEN_ORIENTATION_LANDSCAPE.
            currentOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
            requestedOrientation = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        findViewById<View>(R.id.llCommonVideoToolBarPortraitTalk).onClick { BaseLiveViewActivityVoiceIntercomRef(this@BaseLiveViewActivity).invoke() }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitListen).onClick { listenController() }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitSnapshot).onClick { BaseLiveViewActivitySnapshotRef(this@BaseLiveViewActivity).invoke() }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitRecord).onClick { BaseLiveViewActivityRecordRef(this@BaseLiveViewActivity).invoke() }
        findViewById<View>(R.id.ibtnCommonVideoToolBarPortraitSiren).onClick {
            mLiveViewModel?.getSirenStatus()
            sirenPopupView?.popUp()
        }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitFloodLight).onClick { floodLightController() }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitTimeline).onClick { timeLineController() }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitEvent).onClick { BaseLiveViewActivityOpenEventCenter(this@BaseLiveViewActivity).invoke() }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitMore).onClick {
            morePopupView?.popUp(mDeviceModel?.modelCode, mDeviceModel?.deviceVersion)
        }
        findViewById<View>(R.id.llCommonVideoToolBarPortraitHealth).onClick { deviceHealthController() }
        mDeviceHealthAdapter = DeviceHealthAdapter(this)
        findViewById<RecyclerView>(R.id.rcvCommonVideoDeviceHealthContainerList).apply {
            layoutManager = LinearLayoutManager(this@BaseLiveViewActivity)
            adapter = mDeviceHealthAdapter
        }

        // Same mapping as the install guide: a press turns, a release stops, in four directions.
        findViewById<SteeringWheel>(R.id.swCommonVideoPtzWheel).setDirectionChangedListener { direction, isStart, isUp ->
            if (isStart) {
                // A start with isUp sends 0 whatever the direction; other starts send 13, 8, 12 or
                // 9 for directions 0 to 3, and a release sends 11, 1, 10 or 2. The second argument
                // is always 16, and a direction outside 0 to 3 sends nothing.
                if (isUp) {
                    mLiveViewModel?.rotateLeftOrRight(0, 16)
                } else {
                    when (direction) {
                        0 -> mLiveViewModel?.rotateLeftOrRight(13, 16)
                        1 -> mLiveViewModel?.rotateLeftOrRight(8, 16)
                        2 -> mLiveViewModel?.rotateLeftOrRight(12, 16)
                        3 -> mLiveViewModel?.rotateLeftOrRight(9, 16)
                    }
                }
            } else {
                when (direction) {
                    0 -> mLiveViewModel?.rotateLeftOrRight(11, 16)
                    1 -> mLiveViewModel?.rotateLeftOrRight(1, 16)
                    2 -> mLiveViewModel?.rotateLeftOrRight(10, 16)
                    3 -> mLiveViewModel?.rotateLeftOrRight(2, 16)
                }
            }
        }
    }

    /**
     * Every connection attempt goes through here. It shows the spinner and starts the stream; the
     * block given as the third argument runs liveViewStarted before the caller's callback, so the
     * PTZ and light queries are sent before any intercom reopens.
     */
    fun liveViewReload(reloadCallback: (() -> Unit)? = null) {
        showVideoLoading()
        // -1 matches no branch in resolutionObserve, so this resets the stored value without
        // changing the label.
        mLiveViewModel?.switchResolutionLiveData?.value = -1
        mLiveViewModel?.startLiveView(
            null,
            BaseLiveViewActivityLiveViewReloadFailureRef(this),
            BaseLiveViewActivityLiveViewReloadBlock {
                liveViewStarted()
                reloadCallback?.invoke()
            }
        )
    }

    /** Once the stream runs: PTZ end notices and the light states of the models that have them. */
    private fun liveViewStarted() {
        // Setting the real-time type here is what lets quitLiveViewSnapshotController take its
        // exit snapshot.
        mLiveViewModel?.currentVideoStreamType = BaseLiveViewViewP2PModel.REAL_TIME_VIDEO_STREAM
        mLiveViewModel?.onPTZStatusListener()
        if (ModelCodeUtil.Function.isSupportSpotLight(mDeviceModel?.modelCode)) mLiveViewModel?.getSpotLightParamsInfo()
        if (ModelCodeUtil.Function.isSupportFloodLight(mDeviceModel?.modelCode)) mLiveViewModel?.getFloodLightParams()
    }

    fun videoReload() {
        launch {
            // Waits 200 ms and then reloads, passing ResumeVoiceIntercomReloader as the callback
            // that runs after liveViewStarted.
            delay(200)
            liveViewReload(ResumeVoiceIntercomReloader(this@BaseLiveViewActivity))
        }
    }

    /** Opens again the intercom that was open before the screen left. */
    fun voiceIntercomReload() {
        // A false flag skips a single reopen and is set back to true, so the next reload reopens
        // normally.
        if (!enableReOpenVoiceIntercom) {
            enableReOpenVoiceIntercom = true
            return
        }
        // The intercom reopens with the command still stored in openVoiceIntercomLiveData; nothing
        // happens if a close has cleared that value.
        mLiveViewModel?.openVoiceIntercomLiveData?.value?.controlCmd?.let { mLiveViewModel?.openVoiceIntercom(it) }
    }

    /** Talk: opens two-way audio, or closes it when it is open. */
    fun voiceInterComController() {
        LogBehaviorHelper.getInstance().subBehavior("LIVE TALK", mDeviceModel?.deviceId)
        val open = mLiveViewModel?.openVoiceIntercomLiveData?.value
        // Only an open talk session is closed here; with listen open, Talk opens talk rather than
        // closing listen.
        if (open != null && open.controlCmd == VOICE_INTERCOM_TALK) {
            mLiveViewModel?.closeVoiceIntercom(VOICE_INTERCOM_TALK, open.audioSendChannel)
        } else {
            mLiveViewModel?.openVoiceIntercom(VOICE_INTERCOM_TALK)
        }
    }

    /** Listen: plays the camera's sound, or stops it. */
    private fun listenController() {
        LogBehaviorHelper.getInstance().subBehavior("LIVE LISTEN", mDeviceModel?.deviceId)
        val open = mLiveViewModel?.openVoiceIntercomLiveData?.value
        // Any open session, talk included, is closed using its own command, or LISTEN when that is
        // null; Listen opens only when nothing is open.
        if (open != null) {
            mLiveViewModel?.closeVoiceIntercom(open.controlCmd ?: VOICE_INTERCOM_LISTEN, open.audioSendChannel)
        } else {
            mLiveViewModel?.openVoiceIntercom(VOICE_INTERCOM_LISTEN)
        }
    }

    private fun updateVoiceIntercomUi(controlCmd: Byte, opened: Boolean) {
        // TALK updates the talk button; any other command, listen included, updates the listen
        // button.
        when (controlCmd) {
            VOICE_INTERCOM_TALK -> findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitTalk).isSelected = opened
            else -> findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitListen).isSelected = opened
        }
    }

    fun videoSnapshotController() {
        LogBehaviorHelper.getInstance().subBehavior("LIVE SNAPSHOT", mDeviceModel?.deviceId)
        // The button stays unclickable until a capture result arrives. If videoSnapShot returns
        // false or null, the button is released at once with a toast, and snapshotObserve releases
        // it when the bitmap is null.
        findViewById<LinearLayout>(R.id.llCommonVideoToolBarPortraitSnapshot).isClickable = false
        if (mLiveViewModel?.videoSnapShot(false) != true) {
            findViewById<LinearLayout>(R.id.llCommonVideoToolBarPortraitSnapshot).isClickable = true
            showTopToast(getString(R.string.key_camera_living_snapshot_fail_tips))
        }
    }

    private fun snapshotObserve(snapshot: SnapshotBean) {
        val bitmap = snapshot.bitmap
        if (bitmap == null) {
            findViewById<LinearLayout>(R.id.llCommonVideoToolBarPortraitSnapshot).isClickable = true
            return
        }
        val view = findViewById<ImageView>(R.id.ivCommonVideoRenderSnapshot)
        view.setImageBitmap(bitmap)
        view.visibility = View.VISIBLE
        // Tapping the thumbnail opens it through SnapshotGalleryOpener inside a coroutine.
        view.setOnClickListener { v -> launch { SnapshotGalleryOpener(snapshot).invoke(this, v) } }
        // The thumbnail shrinks to 30 % of its size over 300 ms, and SnapshotAnimationEndAction is
        // launched when the animation ends.
        view.animate().scaleX(0.3f).scaleY(0.3f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                launch(block = SnapshotAnimationEndAction(view, this@BaseLiveViewActivity, snapshot))
            }
        }).start()
    }

    /** Leaves the screen with a background snapshot, kept as the device card's picture. */
    fun quitLiveViewSnapshotController() {
        // Skipped until liveViewStarted has set the real-time stream type; it passes true, where
        // the toolbar snapshot passes false.
        if (mLiveViewModel?.currentVideoStreamType == BaseLiveViewViewP2PModel.REAL_TIME_VIDEO_STREAM) {
            mLiveViewModel?.videoSnapShot(true)
        }
    }

    fun recordController() {
        LogBehaviorHelper.getInstance().subBehavior("LIVE RECORD", mDeviceModel?.deviceId)
        // The result arrives on recordLiveData, and recordObserve draws it.
        mLiveViewModel?.startRecord()
    }

    private fun recordObserve(recordStatus: Long, recordTime: Int) {
        val recordButton = findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitRecord)
        val recordTimeView = findViewById<TextView>(R.id.tvCommonVideoRecordTime)
        when (recordStatus) {
            // Statuses 1 and 3 show the running timer as minutes and seconds; a recordTime of 125
            // gives 02:05.
            1L, 3L -> {
                recordButton.isSelected = true
                recordTimeView.visibility = View.VISIBLE
                recordTimeView.text = String.format("%02d:%02d", recordTime / 60, recordTime % 60)
            }
            else -> {
                recordButton.isSelected = false
                recordTimeView.visibility = View.GONE
                // Status 2 or 6 shows the failure toast and 8 the short-recording toast; status 4
                // keeps the stored value, so onPause still sees it, and every other status clears
                // it.
                when (recordStatus) {
                    2L, 6L -> showTopToast(getString(R.string.key_camera_living_record_fail_tips))
                    8L -> showTopToast(getString(R.string.key_camera_living_record_short_tips))
                }
                // A finished or abandoned recording frees the toggle for the next one.
                if (recordStatus != 4L) mLiveViewModel?.recordLiveData?.value = null
            }
        }
    }

    private fun floodLightController() {
        val status = mLiveViewModel?.floodLightParamsLiveData?.value
        // The request is the opposite of the stored LED state: 1 sends 0, and anything else,
        // including no stored params, sends 1.
        mLiveViewModel?.setFloodLightParams(if (status?.ledStatus == 1.toByte()) 0 else 1)
    }

    private fun spotLightSwitchStatusObserve(status: Byte, luminance: Byte, enableLightAdjustPopup: Boolean) {
        // Status 1 puts the luminance on the more-panel item and restarts the countdown.
        // surplusduration counts seconds, so 30 starts a 30000 ms timer, and 0 or a missing value
        // starts none.
        if (status == 1.toByte()) {
            morePopupView?.notifyItemIcon(VideoToolbarMorePopupView.MORE_ITEM_SPOT_LIGHT,
                R.drawable.ic_common_video_toolbar_spot_light_close_selector, true, luminance.toInt())
            mSpotLightOpenTimer?.cancel()
            val duration = mLiveViewModel?.spotLightParamsLiveData?.value?.surplusduration ?: 0
            if (duration > 0) {
                mSpotLightOpenTimer = RxTimerUtil().apply {
                    timer(duration * 1000L, BaseLiveViewActivitySpotLightSwitchStatusObserveTimer(this@BaseLiveViewActivity))
                }
            }
        } else {
            morePopupView?.notifyItemIcon(VideoToolbarMorePopupView.MORE_ITEM_SPOT_LIGHT,
                R.drawable.ic_common_video_toolbar_spot_light_close_selector)
        }
        // The brightness popup opens only when requested, with its thumb set to the reported
        // luminance.
        if (enableLightAdjustPopup) {
            lightAdjustPopupView?.setThumbProgress(luminance.toInt())
            lightAdjustPopupView?.popUp()
        }
    }

    private fun switchResolution(resolution: Byte) {
        // The list closes at once, but the label changes only when the answer arrives on
        // switchResolutionLiveData.
        showResolutionListUi(false)
        mLiveViewModel?.switchResolution(resolution)
    }

    private fun resolutionObserve(resolution: Byte?) {
        val label = findViewById<TextView>(R.id.tvCommonVideoRenderContainerCurrentResolution)
        when (resolution) {
            RESOLUTION_QUALITY_MAX -> label.text = getString(R.string.key_camera_living_view_resolution_hd_label)
            RESOLUTION_QUALITY_HIGH -> label.text = getString(R.string.key_camera_living_view_resolution_sd_label)
            RESOLUTION_QUALITY_MIDDLE -> label.text = getString(R.string.key_camera_living_view_resolution_ts_label)
            // AUTO shows the text that the P2P model keeps for the automatic resolution; if that
            // text is null, the label is blank.
            RESOLUTION_QUALITY_AUTO -> label.text = mLiveViewModel?.currentAutoResolution
            (-4).toByte() -> {
                // -4 means the switch failed: the tip shows for 2000 ms, and any earlier hide
                // timer is cancelled first. Other values, such as -1, do nothing.
                val tips = findViewById<TextView>(R.id.tvCommonVideoChangeResolutionTips)
                tips.text = getString(R.string.key_camera_living_view_resolution_fail_tips)
                tips.visibility = View.VISIBLE
                changeResolutionTipsTimer?.cancel()
                changeResolutionTipsTimer = RxTimerUtil().apply { timer(2000, ChangeResolutionTipsHider(this@BaseLiveViewActivity)) }
            }
        }
    }

    private fun showResolutionListUi(show: Boolean) {
        // The list and the current-resolution button swap places, so one is shown while the other
        // is hidden.
        findViewById<ScrollView>(R.id.llCommonVideoResolutionList).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerCurrentResolution).visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun deviceHealthController() {
        val list = findViewById<RecyclerView>(R.id.rcvCommonVideoDeviceHealthContainerList)
        // Showing the list fetches the assessment at once and starts the periodic reload; hiding
        // it cancels that timer.
        if (list.visibility == View.VISIBLE) {
            list.visibility = View.GONE
            mLiveViewModel?.cancelLoadMDBDataTimer()
        } else {
            list.visibility = View.VISIBLE
            mLiveViewModel?.getDeviceHealthAssessment()
            mLiveViewModel?.loadMDBDataTimer()
        }
    }

    /** Timeline: asks the camera's SD card for today's events, then keeps asking while shown. */
    private fun timeLineController() {
        LogBehaviorHelper.getInstance().subBehavior("LIVE TIMELINE", mDeviceModel?.deviceId)
        val container = findViewById<View>(R.id.llCommonVideoTimeLineContainer)
        if (container.visibility == View.VISIBLE) {
            container.visibility = View.GONE
            intervalQueryTimeLineJob?.cancel()
            return
        }
        container.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text = getString(R.string.key_camera_living_view_load_timeline_label)
        // Any earlier job is cancelled first, so only one polling loop runs.
        intervalQueryTimeLineJob?.cancel()
        intervalQueryTimeLineJob = launch(block = BaseLiveViewActivityIntervalQueryTimelineCoroutine(this))
    }

    /**
     * With once false, this loops for as long as its coroutine lives and sends one query per
     * minute; delay is cancellable, so cancelling intervalQueryTimeLineJob ends the loop.
     */
    suspend fun intervalQueryTimeLineController(once: Boolean = false) {
        do {
            val deviceZone = timeZoneNotifyBean?.currentDeviceTimeZone ?: TimeZone.getDefault()
            // The query zone is the reported timeZone, then the reported device zone, then the
            // phone's default; deviceZone uses the same fallback without timeZone.
            val zone = timeZoneNotifyBean?.timeZone ?: deviceZone
            // Midnight today in that zone; at 15:30 in UTC+8 the range runs from 00:00 that day to
            // now, both in epoch milliseconds.
            val day = Calendar.getInstance(zone).apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val start = day.timeInMillis
            mLiveViewModel?.queryTimeLineEventList(start, System.currentTimeMillis(), zone, deviceZone, start)
            if (!once) delay(60 * 1000L)
        } while (!once)
    }

    fun commonLivePlayBackFailureTipsUi(status: Int?) {
        // runOnUiThread lets callers on other threads use this method.
        runOnUiThread {
            dismissVideoLoading()
            // -20015, the parsed constant and -1 get the generic play-failure text; other non-null
            // codes go through getErrorCodeDes, and null gives the offline title.
            val playError = status == -20015 || status == "-860503".toInt() || status == -1
            findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = when {
                playError -> getString(R.string.key_liveview_play_fail_tips)
                status != null -> getErrorCodeDes(status)
                else -> getString(R.string.key_liveview_offline_title)
            }
            // The raw status is shown in brackets; a null status prints as (null).
            findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "($status)"
            findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
        }
    }

    fun showVideoLoading() {
        // Two rings spin in opposite directions with linear interpolation, and dismissVideoLoading
        // clears both animations.
        findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text = getString(R.string.key_camera_living_view_connecting_label)
        val clockWise = AnimationUtils.loadAnimation(this, R.anim.rotate_clock_wise)
        clockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(clockWise)
        val antiClockWise = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlock_wise)
        antiClockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(antiClockWise)
    }

    fun dismissVideoLoading() {
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
    }

    /** In landscape a tap on the video shows or hides the tool bars. */
    fun landscapeScreenClickController(event: MotionEvent) {
        // Taps in portrait do nothing here.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) return
        val toolbar = findViewById<View>(R.id.llCommonVideoToolBarPortraitContainer)
        toolbar.visibility = if (toolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun setVideoRenderContainerLayoutParams(width: Int, height: Int) {
        // New LinearLayout.LayoutParams replace the old ones, so any margins set before are
        // dropped; each size is in pixels or MATCH_PARENT.
        findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams = LinearLayout.LayoutParams(width, height)
    }

    /** Follows the sensor only while the system's auto-rotate switch is on. */
    fun enableScreenAutoRotate(): Boolean =
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    fun systemScreenAutoRotationSwitchStatusObserve(status: Boolean) {
        // The sensor listener runs only while the system switch is on, following each change.
        if (status) orientationListener?.enable() else orientationListener?.disable()
    }

    private fun registerOrientationListener() {
        orientationListener = AutoRotateOrientationListener(this)
        val observe = BaseLiveViewActivityScreenRotationObserver(this)
        // The handler on the main looper makes onChange run on the UI thread, and each change
        // reads the setting again.
        screenRotationObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                observe(enableScreenAutoRotate())
            }
        }
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, screenRotationObserver!!)
        // Called once directly, so the listener matches the switch from the start, before any
        // change is reported.
        observe(enableScreenAutoRotate())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape fills the screen; portrait returns to the height computed from the width and
        // ratio as in initData, and the app bar is hidden in landscape. reInitTextureScale is
        // called after the new size is set.
        if (landscape) {
            setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            val aspectRatio = ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)
            setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / aspectRatio).toInt())
        }
        commonToolbar?.visibility = if (landscape) View.GONE else View.VISIBLE
        mLiveViewModel?.reInitTextureScale()
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume, whose stream initData starts; after a pause it rebuilds the
        // texture view, reloads the stream and resets enableDisconnect for the next pause.
        if (isOnPause) {
            isOnPause = false
            enableDisconnect = true
            mLiveViewModel?.reInit(CTextureView(this), findViewById(R.id.flCommonVideoRenderContainerSurface)) {
                liveViewReload(ResumeVoiceIntercomReloaderAlt(this))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        // Any stored record state (recordObserve keeps 1, 3 and 4) first ends the MP4 muxing
        // before the stream is destroyed.
        mLiveViewModel?.recordLiveData?.value?.let { mLiveViewModel?.quitMp4Mux() }
        mLiveViewModel?.destroyLiveView(enableDisconnect)
    }

    override fun handleBackPressed(): Boolean {
        // In landscape, Back only returns the screen to portrait; otherwise
        // BaseLiveViewActivityQuitLiveView handles leaving. Both paths report the press as
        // handled.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentOrientation = Configuration.ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return true
        }
        BaseLiveViewActivityQuitLiveView(this).invoke()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops everything started in initData that would outlive the views; the stream itself was
        // already destroyed in onPause.
        intervalQueryTimeLineJob?.cancel()
        mSpotLightOpenTimer?.cancel()
        changeResolutionTipsTimer?.cancel()
        orientationListener?.disable()
        screenRotationObserver?.let { contentResolver.unregisterContentObserver(it) }
        sirenPopupView?.dismiss()
        morePopupView?.dismiss()
        lightAdjustPopupView?.dismiss()
    }
}
