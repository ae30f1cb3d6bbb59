/*
 * Plays back one recorded event and lets the user snapshot, download, favourite or delete it.
 * initDataBeforeView resolves the device from pid or requestParam and creates the view model.
 * initData then sizes the video area, shows the event's snapshot and tags, wires observers and
 * clicks, and picks a path: the cloud when the request asks for it or the model supports only
 * cloud storage, otherwise the SD card, started 200 ms later. The collection and isDeleted flags,
 * changed by the favourite and delete calls, are what handleBackPressed returns to the caller.
 * onDestroy releases the timer, the players, the view model and the rotation listeners.
 */
package com.briririo.smarthome.event.playback

import android.app.Activity
import android.content.Intent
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
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.briririo.cloudplay.CloudPlayHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.event.AutoWrapView
import com.briririo.smarthome.event.EventImageUrl
import com.briririo.smarthome.event.EventLabelIconLoader
import com.briririo.smarthome.event.R
import com.briririo.smarthome.event.data.RecordBean
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.EmptyGSYVideoPlayerView
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.smarthome.utils.getErrorCodeDes
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.io.File

/**
 * Playback of one event (route /playback/activity): from the camera's SD card over P2P
 * (CommonPlayBackViewModel on LiveViewBusiness), or from the cloud through CloudPlayHelper into the
 * GSY player. Snapshot, record download, favourite and delete; the result (favourite, deleted)
 * goes back to the event list.
 */
class CommonPlayBackActivity : BaseActivity() {

    /**
     * PLAYBACK_CONTROL_START is sent by both the play button and localStartPlayController.
     */
    companion object {
        /** Play-back control: start. */
        const val PLAYBACK_CONTROL_START: Byte = 2
    }

    /**
     * This is the event to play. When it is null, initData shows the failure view and stops, and
     * the click handlers that need it return early.
     */
    var requestParam: PlayBackParamBean? = null
    /**
     * When set, this takes precedence over requestParam's pid for finding the device.
     */
    var pid: String? = null

    /**
     * This is null when no id is given or the Session lookup finds none. Then no view model is
     * made and initData ends at the failure view.
     */
    var mDeviceModel: DeviceModel? = null
    /**
     * This is created only when the device is found, and is also handed to the base class as
     * mBaseViewModel.
     */
    var mCommonPlayBackViewModel: CommonPlayBackViewModel? = null

    /** "local" (SD card) or "cloud". */
    var currentPlayWay: String = "local"
    /**
     * This is the shorter side of the real display in pixels, so the portrait video height is the
     * same whichever way the phone was held at start; for example, 2340x1080 gives 1080.
     */
    var mScreenWidth = 0
    var currentOrientation: Int? = null
    private var orientationListener: CommonPlayBackActivityOrientationListener? = null
    private var screenRotationObserver: ContentObserver? = null
    /**
     * The favourite state starts from requestParam.collection, flips only after setFavoriteVideo
     * reports success, and is returned by handleBackPressed.
     */
    private var collection = false
    /**
     * This is set only by a successful delete, and it makes handleBackPressed report -2 instead of
     * RESULT_OK.
     */
    private var isDeleted = false
    /**
     * The SD-card download timer is kept so that a new download or onDestroy can cancel the one
     * before it.
     */
    private var recordDownloadTimer: RxTimerUtil? = null
    private val glideOption by lazy { CommonPlayBackActivityGlideOption() }
    /** The cloud clip has loaded: CloudPlayHelper's download works from the last clip that loaded. */
    private var cloudClipLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_common_playback)
    }

    /**
     * Keeps the screen on for the whole playback. The device id comes from pid first and falls
     * back to requestParam.pid; with neither, mDeviceModel stays null.
     */
    override fun initDataBeforeView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mDeviceModel = (pid ?: requestParam?.pid)?.let { Session.getDeviceModelByPID(it) }
        mDeviceModel?.let {
            mCommonPlayBackViewModel = CommonPlayBackViewModel(it)
            mBaseViewModel = mCommonPlayBackViewModel
        }
    }

    /**
     * The order matters only at the end: the UI and listeners are set up first, then the null
     * check decides whether any playback starts.
     */
    override fun initData() {
        initToolBar(commonToolbar)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_common_black_blue)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        toolbarTitle?.text = mDeviceModel?.deviceName
        val param = requestParam
        // Only the text "1" counts as favourited; null or any other value starts unselected.
        collection = param?.collection == "1"
        updateCollectionUi()

        // getRealSize includes the system bars, so the measured width does not shrink with the
        // status or navigation bar.
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        mScreenWidth = if (point.x > point.y) point.y else point.x
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)
        // The portrait height is the shorter screen side divided by the model's aspect ratio and
        // truncated; for example, 1080 px at a ratio of 1.5 gives 720 px.
        setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / aspectRatio).toInt(), resources.configuration.orientation)
        param?.snapshotUrl?.let {
            Glide.with(this).load(EventImageUrl(it)).apply(glideOption)
                .into(findViewById(R.id.ivCommonPlayBackVideoRenderContainerDefaultSrc))
        }
        // Tags are optional; without them the tag view is left as the layout defines it.
        param?.tags?.let { tags ->
            findViewById<AutoWrapView>(R.id.awvCommonPlayBackAiIdentifySrc).apply {
                // A tag's snapshot shows as a server image (the click opens it); otherwise its type's
                // icon, once per type, and a type without an icon is left out.
                setTagView(tags.mapNotNull { tag ->
                    tag.snapshot?.let { AutoWrapView.TagBean(tag.tagType ?: 0, it) }
                        ?: EventLabelIconLoader.getEventTypeIcon(tag.tagType.toString(), false)
                            ?.let { AutoWrapView.TagBean(tag.tagType ?: 0, it.toString(), false) }
                }.distinct(), 0, true)
                setTagClickListener(CommonPlayBackActivityTagClick)
            }
            ViseLog.i("playback tags: ${tags.size}")
        }

        // Observers, clicks and rotation handling are wired before the null check below, so they
        // exist even when only the failure view is shown.
        initObserve()
        initClickEvent()
        registerOrientationListener()

        // Without a device or a request nothing can play, so the generic failure text (code null)
        // is shown.
        if (mDeviceModel == null || param == null) {
            showPlayBackFailUi(null)
            return
        }
        // Either condition selects the cloud; for example, playWay "local" on a model that
        // supports only cloud storage still plays from the cloud.
        currentPlayWay = if (param.playWay == "cloud" || ModelCodeUtil.Function.onlySupportCloudStorage(mDeviceModel?.modelCode)) "cloud" else "local"
        if (currentPlayWay == "cloud") {
            CommonPlayBackActivityInitDataCallback(this, aspectRatio).invoke()
        } else {
            findViewById<TextView>(R.id.tvCommonCurrentVideoPlayWay).text = getString(R.string.key_event_list_event_local_label)
            // The P2P path renders into a new CTextureView placed inside the surface container.
            mCommonPlayBackViewModel?.init(CTextureView(this), findViewById(R.id.flCommonPlayBackVideoRenderContainerSurface))
            // The SD-card request is made 200 ms after this setup rather than at once.
            launch { delay(200); localStartPlayController() }
        }
    }

    /**
     * Returns at once when there is no view model, so no P2P observers are registered in that
     * case.
     */
    private fun initObserve() {
        val model = mCommonPlayBackViewModel ?: return
        model.getDeviceOnLineViewMode()?.observe(this, Observer {
            ViseLog.i("playback online status: $it")
            // A negative online status counts as a connection failure: its code is shown and the
            // P2P link is dropped.
            if (it < 0) {
                showPlayBackFailUi(it)
                model.disconnect()
            }
        })
        model.showVideoLoadingLiveData.observe(this, Observer {
            // Only true or false act on the spinner; null leaves it as it is.
            if (it == true) showVideoLoading() else if (it == false) dismissVideoLoading()
        })
        model.playBackFailLiveData.observe(this, Observer { showPlayBackFailUi(it) })
        model.playPauseLiveData.observe(this, Observer {
            // The value 2 selects the play button and hides the spinner; any other value deselects
            // the button.
            findViewById<ImageButton>(R.id.ibtCommonPlayBackVideoToolBarPortraitPlay).isSelected = it == 2.toByte()
            if (it == 2.toByte()) dismissVideoLoading()
        })
        // A snapshot without a bitmap is ignored. Otherwise the preview is shown, opens the
        // capture view on tap, and is passed to hideCaptureAfterDelay.
        model.snapshotLiveData.observe(this, Observer { bean ->
            val bitmap = bean.bitmap ?: return@Observer
            val view = findViewById<ImageView>(R.id.ivCommonPlayBackVideoRenderSnapshot)
            view.setImageBitmap(bitmap)
            view.visibility = View.VISIBLE
            view.setOnClickListener { showVideoCapture(bean, bean) }
            launch { hideCaptureAfterDelay(view, this@CommonPlayBackActivity, bitmap) }
        })
        model.recordDownLoadLiveData.observe(this, Observer { bean -> recordDownLoadObserve(bean) })
    }

    private fun initClickEvent() {
        // Reload hides the error panel and retries on whichever path is current.
        findViewById<View>(R.id.cvCommonPlayBackVideoRenderContainerReload).onClick {
            findViewById<LinearLayout>(R.id.llCommonPlayBackVideoRenderContainerVideoRefresh).visibility = View.GONE
            if (currentPlayWay == "cloud") cloudStartPlayController() else localStartPlayController()
        }
        findViewById<View>(R.id.ibtCommonPlayBackVideoToolBarPortraitSnapshot).onClick {
            // The button is disabled while a snapshot is taken. It is re-enabled at once only when
            // videoSnapShot does not return true.
            findViewById<ImageButton>(R.id.ibtCommonPlayBackVideoToolBarPortraitSnapshot).isClickable = false
            if (mCommonPlayBackViewModel?.videoSnapShot(false) != true) {
                findViewById<ImageButton>(R.id.ibtCommonPlayBackVideoToolBarPortraitSnapshot).isClickable = true
            }
        }
        findViewById<View>(R.id.ibtCommonPlayBackVideoToolBarPortraitPlay).onClick {
            // Unlike localStartPlayController, this sends the start control without showing the
            // spinner and without the loading-tip callback.
            requestParam?.let { mCommonPlayBackViewModel?.playBackControl(PLAYBACK_CONTROL_START, it) }
        }
        findViewById<View>(R.id.ibtCommonPlayBackVideoToolBarPortraitDownload).onClick { downLoadController() }
        findViewById<View>(R.id.ibtCommonPlayBackVideoToolBarPortraitCollect).onClick { collectController() }
        findViewById<View>(R.id.ibtCommonPlayBackVideoToolBarPortraitDelete).onClick {
            // Only rightButton, the confirming button, deletes; leftButton does nothing.
            DialogUtils.showOkCancelDialog(this@CommonPlayBackActivity, getString(R.string.key_event_list_delete_event_tips),
                getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        deleteEventControl()
                    }

                    override fun leftButton() {
                    }
                })
        }
    }

    /** SD card: asks the camera over P2P to play the event from its start. */
    private fun localStartPlayController() {
        // Without a request it returns before the spinner is shown.
        val param = requestParam ?: return
        showVideoLoading()
        mCommonPlayBackViewModel?.playBackControl(PLAYBACK_CONTROL_START, param, CommonPlayBackActivityLoadingTipCallback(this))
    }

    /** Cloud: asks the cloud for the clip's address, then plays it (CommonPlayBackActivityCloudStartPlayCallback). */
    fun cloudStartPlayController() {
        val param = requestParam ?: return
        // the container was hidden while it switched to the cloud player (CommonPlayBackActivityInitDataCallback)
        findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerContainer).visibility = View.VISIBLE
        showVideoLoading()
        CloudPlayHelper.requestCloudPlaybackUrl(param, CommonPlayBackActivityCloudStartPlayCallback(this))
    }

    /**
     * Setting cloudClipLoaded first lets downLoadController start cloud downloads from this point
     * on.
     */
    fun startPlayCloudVideo(url: String) {
        cloudClipLoaded = true
        dismissVideoLoading()
        findViewById<EmptyGSYVideoPlayerView>(R.id.egsPlayBackView).apply {
            setUp(url, false, "")
            startPlayLogic()
        }
    }

    /**
     * Clears cloudClipLoaded, so a download attempted after a failed load reports an error instead
     * of starting. The visibility argument decides whether Reload is offered.
     */
    fun showCloudPlayBackLoadFailUi(code: String, tips: String, visibility: Int, result: String) {
        ViseLog.i("cloud playback fail $code: $result")
        cloudClipLoaded = false
        // The UI work is posted to the main thread, so cloud callbacks can call this from any
        // thread.
        runOnUiThread {
            dismissVideoLoading()
            findViewById<TextView>(R.id.tvCommonPlayBackVideoRenderContainerOffline).text = tips
            findViewById<TextView>(R.id.tvCommonPlayBackVideoRenderContainerOfflineErrorCode).text = "($code)"
            findViewById<View>(R.id.cvCommonPlayBackVideoRenderContainerReload).visibility = visibility
            findViewById<LinearLayout>(R.id.llCommonPlayBackVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
        }
    }

    /** The SD card path's failure: the P2P code, or the camera's playback answer (1 no SD card, 2 no record). */
    private fun showPlayBackFailUi(code: Int?) {
        // Wrapped in runOnUiThread, so callers need not be on the main thread.
        runOnUiThread {
            dismissVideoLoading()
            // Codes 1 and 2 have their own texts, null gets the generic one, and any other code
            // goes to getErrorCodeDes; for example, -3 from the online observer shows its
            // described text and "(-3)".
            findViewById<TextView>(R.id.tvCommonPlayBackVideoRenderContainerOffline).text = when (code) {
                1 -> getString(R.string.key_event_playback_play_fail_no_sd_tips)
                2 -> getString(R.string.key_event_playback_play_fail_empty_tips)
                null -> getString(R.string.key_event_playback_play_fail_tips)
                else -> getErrorCodeDes(code)
            }
            findViewById<TextView>(R.id.tvCommonPlayBackVideoRenderContainerOfflineErrorCode).text = "($code)"
            findViewById<View>(R.id.cvCommonPlayBackVideoRenderContainerReload).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llCommonPlayBackVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
        }
    }

    /**
     * Cloud and SD-card downloads both report through recordDownLoadLiveData, so
     * recordDownLoadObserve shows every outcome.
     */
    private fun downLoadController() {
        if (currentPlayWay == "cloud") {
            // Before any cloud clip has loaded, an error progress is posted straight to the
            // LiveData, so the failure shows the same way as any other.
            if (!cloudClipLoaded) {
                mCommonPlayBackViewModel?.recordDownLoadLiveData?.value = RecordBean().apply { progress = CloudPlayHelper.DOWNLOAD_ERROR_CODE }
                return
            }
            showProgressLoading()
            // The file is named after the event; for example, eventPid "e1" gives cachePath +
            // "e1.mp4".
            val path = com.briririo.smarthome.utils.GalleryStorageManager.cachePath + "${requestParam?.eventPid}.mp4"
            CloudPlayHelper.downLoadVideo2(path, { savedPath ->
                closeProgressLoading()
                val bean = RecordBean()
                // An empty savedPath means the download failed. Otherwise the file goes to
                // GalleryStorageManager.saveVideoMp4File, which returns the uri and reports
                // recordPath through its callback, and the cached file is then deleted.
                if (savedPath.isNotEmpty()) {
                    bean.uri = GalleryStorageManager.saveVideoMp4File(BaseApplication.mAppContext, File(savedPath), null) { bean.recordPath = it }
                    FileUtil.deleteFile(savedPath)
                }
                // A progress of 100 marks success and the error code marks failure; either way the
                // LiveData delivers it to recordDownLoadObserve.
                bean.progress = if (savedPath.isEmpty()) CloudPlayHelper.DOWNLOAD_ERROR_CODE else 100
                mCommonPlayBackViewModel?.recordDownLoadLiveData?.value = bean
            }) { progress ->
                ViseLog.i("cloud download $progress")
            }
        } else {
            showProgressLoading()
            recordDownloadTimer?.cancel()
            // Cancels any earlier timer first, so two SD-card downloads never run at once, then
            // schedules RecordDownloadTimerNext with a 500 ms timer.
            recordDownloadTimer = RxTimerUtil().apply { timer(500, RecordDownloadTimerNext(this@CommonPlayBackActivity)) }
        }
    }

    /**
     * Progress 0..99 shows the percentage, 100 hides it and offers the success dialog, and
     * anything else, such as the error code, hides it and shows the failure toast; for example, 42
     * shows "42%".
     */
    private fun recordDownLoadObserve(bean: RecordBean) {
        val progressView = findViewById<TextView>(R.id.tvCommonPlayBackDownloadProgress)
        when {
            bean.progress in 0..99 -> {
                progressView.visibility = View.VISIBLE
                progressView.text = "${bean.progress}%"
                progressView.setOnClickListener { downLoadObserveClick(this) }
            }
            bean.progress == 100 -> {
                progressView.visibility = View.GONE
                DialogUtils.showOkCancelDialog(this, getString(R.string.key_event_playback_download_success_tips),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                    CommonPlayBackActivityDownLoadDialogListener(bean, this))
            }
            else -> {
                progressView.visibility = View.GONE
                showTopToast(getString(R.string.key_event_playback_download_fail_tips))
            }
        }
    }

    /**
     * Without an eventPid nothing is sent and no loading is shown.
     */
    private fun collectController() {
        val eventPid = requestParam?.eventPid ?: return
        showProgressLoading()
        // Sends the opposite of the current state. The local flag, requestParam.collection and the
        // button change only on success, so a failed call leaves everything as it was.
        CloudPlayHelper.setFavoriteVideo(eventPid, !collection) { success ->
            closeProgressLoading()
            if (success) {
                collection = !collection
                requestParam?.collection = if (collection) "1" else "0"
                updateCollectionUi()
            }
        }
    }

    private fun updateCollectionUi() {
        findViewById<ImageButton>(R.id.ibtCommonPlayBackVideoToolBarPortraitCollect).isSelected = collection
    }

    /** Deletes the event (its SD-card and cloud copies) and returns to the list. */
    fun deleteEventControl() {
        val eventPid = requestParam?.eventPid ?: return
        showProgressLoading()
        // On success isDeleted is set before onBackPressed, so handleBackPressed reports -2; a
        // failure only shows a toast.
        CloudPlayHelper.deleteVideo2(eventPid, 1, 1) { success ->
            closeProgressLoading()
            if (success) {
                isDeleted = true
                onBackPressed()
            } else {
                showTopToast(getString(R.string.key_common_operation_fail))
            }
        }
    }

    /**
     * Replaces the container's params with LinearLayout params, so the container is expected to
     * sit directly in a LinearLayout. The toolbar is hidden in landscape and shown otherwise.
     */
    fun setVideoRenderContainerLayoutParams(width: Int, height: Int, orientation: Int) {
        findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerContainer).layoutParams = LinearLayout.LayoutParams(width, height)
        commonToolbar?.visibility = if (orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    /**
     * Shows the default background and turns the two spinner rings in opposite directions; the
     * linear interpolator keeps their speed even through each turn.
     */
    private fun showVideoLoading() {
        findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerDefaultBg).visibility = View.VISIBLE
        CommonPlayBackActivityPauseLoadingTipCallback(this).invoke()
        val clockWise = AnimationUtils.loadAnimation(this, R.anim.rotate_clock_wise)
        clockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(clockWise)
        val antiClockWise = AnimationUtils.loadAnimation(this, R.anim.rotate_anticlock_wise)
        antiClockWise.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(antiClockWise)
    }

    /**
     * Undoes showVideoLoading by stopping both rings and hiding the background.
     */
    private fun dismissVideoLoading() {
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerDefaultBg).visibility = View.GONE
    }

    /**
     * True only when the system auto-rotate setting is 1; a missing setting counts as off.
     */
    fun enableScreenAutoRotate(): Boolean =
        Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    /**
     * The orientation listener runs only while system auto-rotate is on.
     */
    fun systemScreenAutoRotationSwitchStatusObserve(status: Boolean) {
        if (status) orientationListener?.enable() else orientationListener?.disable()
    }

    /**
     * Passes the auto-rotate setting to CommonPlayBackActivityScreenRotationObserver once now and
     * again each time the system setting changes; onDestroy unregisters the content observer.
     */
    private fun registerOrientationListener() {
        orientationListener = CommonPlayBackActivityOrientationListener(this)
        val observe = CommonPlayBackActivityScreenRotationObserver(this)
        // The main-looper Handler makes onChange arrive on the main thread.
        screenRotationObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                observe(enableScreenAutoRotate())
            }
        }
        contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, screenRotationObserver!!)
        observe(enableScreenAutoRotate())
    }

    /**
     * Landscape fills the screen. Portrait returns to the stored shorter side divided by the
     * aspect ratio, the same height initData set.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, newConfig.orientation)
        } else {
            val aspectRatio = ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)
            setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / aspectRatio).toInt(), newConfig.orientation)
        }
    }

    /**
     * Hands the event's new favourite state back to the list that opened it (RESULT_OK), or its
     * deletion (result -2, as the cloud player does).
     */
    override fun handleBackPressed(): Boolean {
        val intent = Intent()
        // The event id is sent back whether the event was deleted or not.
        intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", requestParam?.eventPid)
        if (isDeleted) {
            setResult(-2, intent)
        } else {
            // The favourite state goes back as 1 or 0.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", if (collection) 1 else 0)
            setResult(Activity.RESULT_OK, intent)
        }
        // The result is set before returning false, and the back press itself is left to the base
        // class.
        return false
    }

    override fun onPause() {
        super.onPause()
        // Pauses the cloud player whenever the activity leaves the foreground.
        findViewById<EmptyGSYVideoPlayerView>(R.id.egsPlayBackView).onVideoPause()
    }

    /**
     * Stops the download timer, the cloud helper and the player, then the P2P playback and live
     * view, and finally the rotation listener and observer, which registerOrientationListener
     * added.
     */
    override fun onDestroy() {
        super.onDestroy()
        recordDownloadTimer?.cancel()
        CloudPlayHelper.releaseResources()
        findViewById<EmptyGSYVideoPlayerView>(R.id.egsPlayBackView).onVideoReset()
        mCommonPlayBackViewModel?.stopPlayBack()
        mCommonPlayBackViewModel?.destroyLiveView()
        orientationListener?.disable()
        screenRotationObserver?.let { contentResolver.unregisterContentObserver(it) }
    }
}
