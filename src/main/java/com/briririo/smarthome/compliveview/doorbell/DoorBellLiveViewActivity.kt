/*
 * Shows a doorbell's live P2P video with a portrait toolbar, and binds each control to a
 * DoorBellLiveViewViewModel call whose outcome returns through LiveData observers. Setup runs in
 * order: initDataBeforeView resolves the device from pid and builds the view model. Then initData
 * sizes the video frame, builds the siren popup, wires observers and clicks, starts following the
 * system auto-rotate switch, queries the bound lock and starts live view 200 ms later. Several
 * actions go through small helper objects that get the activity and call back into its public
 * methods. onPause destroys the stream and onResume reloads it only after such a pause.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.logsystem.helper.LogBehaviorHelper
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compliveview.R
import com.briririo.smarthome.compliveview.VideoToolbarSirenPopupView
import com.briririo.smarthome.compliveview.data.SnapshotBean
import com.briririo.smarthome.compliveview.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.smarthome.utils.getErrorCodeDes
import com.vlog.ViseLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The doorbell's live view (route /doorbell_liveView/activity), opened from a doorbell card or a
 * ring push: answer (two-way talk) or refuse the ring, snapshot, record, siren, and the remote
 * unlock of the lock bound to the doorbell. P2P work goes through DoorBellLiveViewViewModel on
 * LiveViewBusiness.
 */
class DoorBellLiveViewActivity : BaseActivity() {

    companion object {
        /** Intercom command: two-way talk. */
        const val VOICE_INTERCOM_TALK: Byte = 1
    }

    /**
     * Read in initDataBeforeView; if it is null or matches no device, mDeviceModel stays null and
     * no view model is built.
     */
    var pid: String? = null
    /**
     * When true, initData shows the answer/refuse row and tags the behavior log as a ring rather
     * than a plain live view.
     */
    var ringPushEvent: Boolean = false

    var mDeviceModel: DeviceModel? = null
    /**
     * Null when no device was found; every use is null-safe, so such a screen only shows the
     * failure tips.
     */
    var mLiveViewModel: DoorBellLiveViewViewModel? = null
    var sirenPopupView: VideoToolbarSirenPopupView? = null

    /**
     * Set to portrait when a back press leaves landscape.
     */
    var currentOrientation: Int? = null
    private var orientationListener: DoorBellLiveViewActivityRegisterOrientationListener1? = null
    private var screenRotationObserver: ContentObserver? = null
    /**
     * Kept so a repeated resolution failure cancels the pending 2 s timer before starting a new
     * one, and so onDestroy can cancel it.
     */
    private var resolutionTipsTimer: RxTimerUtil? = null
    /**
     * Filled from lockStatusLiveData; until then a tap on the unlock entry does nothing.
     */
    private var lockPid: String? = null
    /**
     * Set in onPause so onResume can tell a return from the first resume, whose live view initData
     * already starts.
     */
    private var isOnPause = false
    /**
     * Shorter side of the real display, used as the frame width in portrait whatever the current
     * orientation.
     */
    private var mScreenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_doorbell_liveview)
    }

    override fun initDataBeforeView() {
        // Keeps the display on while this screen is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDeviceModel = pid?.let { Session.getDeviceModelByPID(it) }
        mDeviceModel?.let {
            // The factory is built from this device, and ViewModelProvider returns the same
            // instance for this activity while it is not finished.
            mLiveViewModel = ViewModelProvider(this, InjectorUtil.getDoorbellLiveViewModelFactory(it))
                .get(DoorBellLiveViewViewModel::class.java)
            // The same instance is also handed to the base activity as its view model.
            mBaseViewModel = mLiveViewModel
        }
    }

    override fun initData() {
        initToolBar(commonToolbar)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_common_black_blue)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        toolbarTitle?.text = mDeviceModel?.deviceName
        val deviceModel = mDeviceModel
        // Without a device nothing else is wired (no observers, clicks, popup or live view), only
        // the offline tip with a null status.
        if (deviceModel == null) {
            ViseLog.e("doorbell live view without a device: $pid")
            commonLiveFailureTipsUi(null)
            return
        }
        LogBehaviorHelper.getInstance().subBehavior(if (ringPushEvent) "DOORBELL RING" else "DOORBELL LIVE", deviceModel.deviceId)
        // A ring push offers answer and refuse; opened from the card the doorbell is only watched.
        findViewById<View>(R.id.llDoorBellVideoRingContainer).visibility = if (ringPushEvent) View.VISIBLE else View.GONE

        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        // The shorter side is taken so the width is right even when starting in landscape; a 2400
        // by 1080 display gives 1080.
        mScreenWidth = if (point.x > point.y) point.y else point.x
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(deviceModel.modelCode)
        // Height is the width divided by the model's aspect ratio and truncated; with 1080 and a
        // ratio of 1.5 the frame is 720 high.
        findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / aspectRatio).toInt())
        // A new texture view is created here and handed to the view model together with the
        // surface container it is placed in.
        mLiveViewModel?.init(CTextureView(this), findViewById(R.id.flCommonVideoRenderContainerSurface))

        sirenPopupView = VideoToolbarSirenPopupView(this).apply {
            setLeftSmoothShowLabel(getString(R.string.key_camera_living_component_siren_close_label))
            setRightSmoothShowLabel(getString(R.string.key_camera_living_component_siren_open_label))
            // Status 1 opens the siren and any other value closes it; seeking stays off until a
            // close result or a failed open turns it back on.
            onSirenStatusListener { status ->
                enableSeek(false)
                if (status == 1) mLiveViewModel?.openSirenAlarm() else mLiveViewModel?.closeSirenAlarm()
            }
        }
        initObserve()
        initClickEvent()
        registerOrientationListener()
        mLiveViewModel?.queryDoorBellBindLock()
        // Started on a coroutine after 200 ms rather than inline, so initData returns before the
        // stream is requested.
        launch { delay(200); liveViewReload {} }
    }

    private fun initObserve() {
        // Without a view model no observer is attached.
        val model = mLiveViewModel ?: return
        model.liveViewBusiness?.offlineLiveViewData?.observe(this, Observer {
            ViseLog.i("doorbell online status: $it")
            // A negative status shows the failure tips with that code and disconnects; zero or
            // more only hides the retry panel.
            if (it < 0) {
                commonLiveFailureTipsUi(it)
                model.liveViewBusiness?.disconnect(DoorBellLiveViewActivityDeviceOfflineObserve11)
            } else {
                findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            }
        })
        model.showVideoLoadingLiveData.observe(this, Observer {
            // A null value leaves the loading spinner as it is.
            if (it == true) showVideoLoading() else if (it == false) dismissVideoLoading()
        })
        model.switchResolutionLiveData.observe(this, Observer {
            // -4 marks a failed resolution switch and shows the tip until a 2000 ms timer fires
            // its helper; any other value, including the -1 that liveViewReload writes, shows
            // currentAutoResolution.
            if (it == (-4).toByte()) {
                val tips = findViewById<TextView>(R.id.tvCommonVideoChangeResolutionTips)
                tips.text = getString(R.string.key_camera_living_view_resolution_fail_tips)
                tips.visibility = View.VISIBLE
                resolutionTipsTimer?.cancel()
                resolutionTipsTimer = RxTimerUtil().apply { timer(2000, DoorBellLiveViewActivityResolutionSwitchObserve11(this@DoorBellLiveViewActivity)) }
            } else {
                findViewById<TextView>(R.id.tvCommonVideoRenderContainerCurrentResolution).text = model.currentAutoResolution
            }
        })
        model.snapshotLiveData.observe(this, Observer { snapshotObserve(it) })
        // Status 1 or 3 counts as recording and selects the button; a null bean counts as stopped
        // and shows 00:00.
        model.recordLiveData.observe(this, Observer { bean ->
            val recording = bean != null && (bean.recordStatus == 1L || bean.recordStatus == 3L)
            findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitRecord).isSelected = recording
            // Time is shown as minutes and seconds; recordTime 125 gives 02:05.
            findViewById<TextView>(R.id.tvDoorBellVideoRecordTime).apply {
                visibility = if (recording) View.VISIBLE else View.GONE
                text = String.format("%02d:%02d", (bean?.recordTime ?: 0) / 60, (bean?.recordTime ?: 0) % 60)
            }
            // A non-recording result other than status 4 is cleared to null so it is not shown
            // again; onPause calls quitMp4Mux only while a value is stored here.
            if (bean != null && !recording && bean.recordStatus != 4L) model.recordLiveData.value = null
        })
        model.openVoiceIntercomLiveData.observe(this, Observer {
            // Any non-null value marks talk as open; voiceInterComController reads the same value
            // to choose between opening and closing.
            findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitAnswer).isSelected = it != null
        })
        model.closeVoiceIntercomLiveData.observe(this, Observer {
            findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitAnswer).isSelected = false
            // Clearing the open value makes the next tap open talk again instead of closing it.
            model.openVoiceIntercomLiveData.value = null
        })
        model.sirenAlarmOpenLiveData.observe(this, Observer {
            if (it == true) {
                // The button animation and resetSirenAlarmOpen run as separate coroutines, so
                // neither waits for the other.
                launch { animateSirenButton() }
                launch { resetSirenAlarmOpen() }
            } else if (it == false) {
                // A failed open turns seeking back on and shows the siren as off.
                sirenPopupView?.enableSeek(true)
                sirenPopupView?.updateSirenStatus(0)
            }
        })
        model.sirenAlarmCloseLiveData.observe(this, Observer {
            // Seeking comes back on whatever the close result; only a success resets status and
            // description to 0.
            sirenPopupView?.enableSeek(true)
            if (it == true) {
                sirenPopupView?.updateSirenStatus(0)
                sirenPopupView?.updateSirenStatusDesc(0)
            }
        })
        model.sirenAlarmStatusLiveData.observe(this, Observer {
            // Only byte 1 shows as on; any other status shows as off.
            val status = if (it.status == 1.toByte()) 1 else 0
            sirenPopupView?.updateSirenStatus(status)
            sirenPopupView?.updateSirenStatusDesc(status)
        })
        model.refuseLiveData.observe(this, Observer {
            // A successful refuse runs the same helper as a back press in portrait.
            if (it == true) DoorBellLiveViewActivityInitData11(this).invoke()
            else showTopToast(getString(R.string.key_common_operation_fail))
        })
        model.lockStatusLiveData.observe(this, Observer {
            // The unlock entry is made visible only here, once a lock status arrives.
            lockPid = it.lockPid
            findViewById<View>(R.id.llDoorBellVideoToolBarPortraitUnlock).visibility = View.VISIBLE
            // 0 open, 1 closed, 2 unknown (the query failed), 3 querying.
            findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitUnlock).isSelected = it.lockStatus == 0
            // While the status is 3 the entry is disabled, so no unlock can start mid-query.
            findViewById<View>(R.id.llDoorBellVideoToolBarPortraitUnlock).isEnabled = it.lockStatus != 3
        })
        model.lockResultLiveData.observe(this, Observer {
            // Closes the spinner the unlock tap opened, whatever the outcome.
            closeProgressLoading()
            // Code "0" is success; otherwise a non-empty message from the result is shown, else
            // the generic tip followed by the code, so code 5 ends in "(5)".
            when (it.code) {
                "0" -> showTopToast(getString(R.string.key_doorbell_remote_unlock_success_tips))
                else -> showTopToastError(if (it.msg.isNotEmpty()) it.msg else getString(R.string.key_doorbell_remote_unlock_fail_tips) + " (${it.code})")
            }
        })
    }

    private fun initClickEvent() {
        // The retry panel is hidden before reloading so it does not cover the spinner.
        findViewById<View>(R.id.cvCommonVideoRenderContainerReload).onClick {
            findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            liveViewReload {}
        }
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitAnswer).onClick { DoorBellLiveViewActivityAnswerController1(this@DoorBellLiveViewActivity).invoke() }
        // The refuse outcome arrives through refuseLiveData, not here.
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitRefuse).onClick {
            LogBehaviorHelper.getInstance().subBehavior("DOORBELL REFUSE", mDeviceModel?.deviceId)
            mLiveViewModel?.refuseAnswer()
        }
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitTalk).onClick { DoorBellLiveViewActivityInitData141(this@DoorBellLiveViewActivity).invoke() }
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitSnapshot).onClick { DoorBellLiveViewActivityInitData21(this@DoorBellLiveViewActivity).invoke() }
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitRecord).onClick { DoorBellLiveViewActivityInitData191(this@DoorBellLiveViewActivity).invoke() }
        // Queries the siren status as the popup opens; sirenAlarmStatusLiveData then updates the
        // popup.
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitSiren).onClick {
            mLiveViewModel?.getSirenStatus()
            sirenPopupView?.popUp()
        }
        findViewById<View>(R.id.llDoorBellVideoToolBarPortraitUnlock).onClick {
            // Does nothing until a lock status has supplied lockPid.
            lockPid?.let {
                showProgressLoading()
                mLiveViewModel?.remoteUnLock(it)
            }
        }
        findViewById<View>(R.id.ibtDoorBellVideoToolBarPortraitReply).onClick {
            ARouter.getInstance().build("/reply_voice/activity")
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", mDeviceModel)
                .navigation()
        }
    }

    /**
     * reloadCallback is wrapped in a helper for startLiveView; callers pass an empty lambda or the
     * onResume helper.
     */
    fun liveViewReload(reloadCallback: (() -> Unit)? = null) {
        showVideoLoading()
        // Writing -1 makes the resolution observer show the current resolution instead of a stale
        // failure tip.
        mLiveViewModel?.switchResolutionLiveData?.value = -1
        mLiveViewModel?.startLiveView(null, DoorBellLiveViewActivityLiveViewReload1(this), DoorBellLiveViewActivityLiveViewReload2(reloadCallback))
    }

    /** Answer / talk: opens two-way audio, or closes it when it is open. */
    fun voiceInterComController() {
        LogBehaviorHelper.getInstance().subBehavior("DOORBELL TALK", mDeviceModel?.deviceId)
        // Answering hides the ring row for good, even when this tap closes talk.
        findViewById<View>(R.id.llDoorBellVideoRingContainer).visibility = View.GONE
        val open = mLiveViewModel?.openVoiceIntercomLiveData?.value
        if (open != null) {
            // Closing reuses the command and send channel of the open session; a null command
            // falls back to VOICE_INTERCOM_TALK.
            mLiveViewModel?.closeVoiceIntercom(open.controlCmd ?: VOICE_INTERCOM_TALK, open.audioSendChannel)
        } else {
            mLiveViewModel?.openVoiceIntercom(VOICE_INTERCOM_TALK)
        }
    }

    fun voiceIntercomReload() {
        // Reopens only when talk is open, with the same command; with no open session it does
        // nothing.
        mLiveViewModel?.openVoiceIntercomLiveData?.value?.controlCmd?.let { mLiveViewModel?.openVoiceIntercom(it) }
    }

    fun recordController() {
        LogBehaviorHelper.getInstance().subBehavior("DOORBELL RECORD", mDeviceModel?.deviceId)
        mLiveViewModel?.startRecord()
    }

    fun videoSnapshotController() {
        LogBehaviorHelper.getInstance().subBehavior("DOORBELL SNAPSHOT", mDeviceModel?.deviceId)
        findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSnapshot).isClickable = false
        // The button stays disabled until snapshotLiveData answers; it is enabled again at once
        // when videoSnapShot does not return true.
        if (mLiveViewModel?.videoSnapShot(false) != true) {
            findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSnapshot).isClickable = true
            showTopToast(getString(R.string.key_camera_living_snapshot_fail_tips))
        }
    }

    private fun snapshotObserve(bean: SnapshotBean) {
        // No bitmap means the capture failed: only the button is enabled again.
        val bitmap = bean.bitmap ?: run {
            findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSnapshot).isClickable = true
            return
        }
        val view = findViewById<ImageView>(R.id.ivDoorbellVideoRenderSnapshot)
        view.setImageBitmap(bitmap)
        view.visibility = View.VISIBLE
        // Tapping the thumbnail opens the local gallery with this snapshot's uri.
        view.setOnClickListener {
            ARouter.getInstance().build("/local_gallery_browser/activity")
                .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW", true)
                .withParcelable("com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH", bean.uri)
                .navigation()
        }
        // Shrinks the thumbnail to 30% over 300 ms; the listener gets the activity and the bean
        // for when the animation ends.
        view.animate().scaleX(0.3f).scaleY(0.3f).setDuration(300).setListener(SnapshotAnimatorListener(this, bean)).start()
    }

    suspend fun snapshotAnimationEnd(bean: SnapshotBean) {
        clearSnapshotAfterDelay(bean)
    }

    fun quitLiveViewSnapshotController() {
        // Passes true here, where the toolbar snapshot passes false.
        mLiveViewModel?.videoSnapShot(true)
    }

    fun commonLiveFailureTipsUi(status: Int?) {
        // Runs on the UI thread, so callers on any thread can use it.
        runOnUiThread {
            dismissVideoLoading()
            findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = when {
                // -20015 and -1 get the generic play-fail text, other codes their own description
                // and null the offline title; the code line is always filled, as "(null)" when
                // there is no code.
                status == -20015 || status == -1 -> getString(R.string.key_liveview_play_fail_tips)
                status != null -> getErrorCodeDes(status)
                else -> getString(R.string.key_liveview_offline_title)
            }
            findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "($status)"
            findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
        }
    }

    private fun showVideoLoading() {
        findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE
        val clockWise = AnimationUtils.loadAnimation(this, R.anim.rotate_clock_wise)
        clockWise.interpolator = LinearInterpolator()
        // The outer ring turns clockwise and the inner one anticlockwise, both at a constant
        // speed.
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(clockWise)
        val antiClockWise = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlock_wise)
        antiClockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(antiClockWise)
    }

    private fun dismissVideoLoading() {
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
    }

    /**
     * Reads the system auto-rotate switch; a missing setting counts as off.
     */
    fun enableScreenAutoRotate(): Boolean =
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    fun systemScreenAutoRotationSwitchStatusObserve(status: Boolean) {
        // The orientation listener runs only while system auto-rotate is on.
        if (status) orientationListener?.enable() else orientationListener?.disable()
    }

    private fun registerOrientationListener() {
        orientationListener = DoorBellLiveViewActivityRegisterOrientationListener1(this)
        val observe = DoorBellLiveViewActivityInitData29(this)
        // Runs on the main looper and rereads the setting on each change, because onChange does
        // not carry the new value.
        screenRotationObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                observe(enableScreenAutoRotate())
            }
        }
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, screenRotationObserver!!)
        // Applied once now, because the content observer fires only on later changes.
        observe(enableScreenAutoRotate())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Landscape fills the screen and hides the toolbar; portrait goes back to the same height
        // initData computed.
        val height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT
        else (mScreenWidth / ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)).toInt()
        findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        commonToolbar?.visibility = if (landscape) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume; live view is reloaded only after onPause destroyed it.
        if (isOnPause) {
            isOnPause = false
            liveViewReload(DoorBellLiveViewActivityOnResume1OnResume1(this))
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        // A stored record value makes the mp4 mux quit before the stream is destroyed.
        mLiveViewModel?.recordLiveData?.value?.let { mLiveViewModel?.quitMp4Mux() }
        mLiveViewModel?.destroyLiveView()
    }

    override fun handleBackPressed(): Boolean {
        // In landscape, back only returns to portrait and consumes the event.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentOrientation = Configuration.ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return true
        }
        // Otherwise the same helper as a successful refuse runs; either way the event is consumed.
        DoorBellLiveViewActivityInitData11(this).invoke()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the timer, orientation listener, settings observer and popup; the stream was
        // already destroyed in onPause.
        resolutionTipsTimer?.cancel()
        orientationListener?.disable()
        screenRotationObserver?.let { contentResolver.unregisterContentObserver(it) }
        sirenPopupView?.dismiss()
    }
}
