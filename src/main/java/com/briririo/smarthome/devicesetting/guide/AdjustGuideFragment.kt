/*
 * Drives one screen of a camera install guide: the user first checks the camera's view angle over
 * live video, then sees a repeating Wi-Fi signal test. initData picks the device, builds the
 * health-query view model and a live-view model for video and pan-tilt, sizes the video area and
 * chooses the panel; initObserve then wires both models' LiveData to the UI. The requestHealth job
 * polls device health every five seconds while the signal panel is up and is cancelled on pause,
 * on leaving and on connection loss. The isOnPause flag set in onPause tells reIntVideo whether
 * resume must rebuild the video surface.
 */
package com.briririo.smarthome.devicesetting.guide

import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.bean.APP_DEVICE_HEALTH_ASSESSMENT_RESP
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.base.wiget.SteeringWheel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.personalityservice.camera.util.DisplayUtil
import com.briririo.smarthome.utils.getErrorCodeDes
import com.vlog.ViseLog

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

class AdjustGuideFragment : BaseFragment() {

    private val mArg: AdjustGuideFragmentArgs by navArgs()
    private var mViewModel: AdjustGuideViewModel? = null
    private var mLiveViewModel: BaseLiveViewViewModel? = null
    /**
     * Starts from the navigation argument and becomes false once showSignalTest runs, so later
     * ends of loading keep the signal panel.
     */
    private var isAdjustAngle: Boolean =  false
    /**
     * Counts automatic live-view retries in liveFailed; only three are made (counts 0, 1 and 2)
     * before the error is shown.
     */
    private var mRetryCount: Int = 0
    /**
     * The one health polling loop; every place that starts it cancels the old job first, so two
     * loops do not run together.
     */
    private var requestHealth: Job? = null
    /**
     * Set in onPause and cleared by reIntVideo, which then rebuilds the texture view or restarts
     * polling.
     */
    private var isOnPause = false
    /**
     * Read from InstallGuideActivity in initData; stays 2 when another activity hosts the
     * fragment.
     */
    var mProcessType:Int = 2 //显示流程 2添加 3编辑

    var mDeviceModel: DeviceModel? = null

    /**
     * Portrait width and height of the whole display, so the width is the shorter side.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    /**
     * False for one model code; the screen then shows the Wi-Fi test frame instead of video and
     * never starts a live view.
     */
    private var enableLiveView = true

    override fun layoutId(): Int {
        return R.layout.fragment_install_adjustment
    }

    /**
     * Needs the view to exist, since every step looks views up through requireView. Returns early
     * with an error toast when no device is found, which leaves both view models null and installs
     * no observers or click handlers.
     */
    override fun initData() {
        ViseLog.i("initData")
        isAdjustAngle = mArg.isAdjustAngle
        //获取设备信息：优先从InstallGuideActivity，否则从intent
        val deviceModel = if (requireActivity() is InstallGuideActivity) {
            val installGuideActivity = requireActivity() as InstallGuideActivity
            mProcessType = installGuideActivity.mProcessType
            Session.getDeviceModelByPID(installGuideActivity.pid ?: "")
        } else {
            null
        }
        // Falls back to the device parcelled in the host activity's intent when the host is not
        // InstallGuideActivity or the PID has no stored model.
        mDeviceModel = deviceModel ?: requireActivity().intent?.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        enableLiveView = (mDeviceModel?.modelCode != "011002")

        if (mDeviceModel == null) {
            showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
            ViseLog.e("DeviceModel未初始化")
            return
        }

        mDeviceModel?.let {
            // Only these two model codes keep the steering wheel; for the rest the done button is
            // stretched to full width and 50 dp high.
            if (it.modelCode == "010802" || it.modelCode == "011102") {
                requireView().findViewById<SteeringWheel>(R.id.steeringWhell).visibility = View.VISIBLE
            } else {
                requireView().findViewById<SteeringWheel>(R.id.steeringWhell).visibility = View.GONE
                val layout = requireView().findViewById<Button>(R.id.btnAdjustGuideDone).layoutParams as FrameLayout.LayoutParams
                layout.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = DisplayUtil.dip2px(requireContext(), 50f)
                }
                requireView().findViewById<Button>(R.id.btnAdjustGuideDone).layoutParams = layout
                requireView().findViewById<Button>(R.id.btnAdjustGuideDone).setBackgroundResource(R.drawable.bg_common_button)
            }
            // The factory hands the device to AdjustGuideViewModel; the instance is kept in this
            // fragment's ViewModelStore.
            mViewModel = ViewModelProvider(
                this@AdjustGuideFragment,
                AdjustGuideFactory(it)
            ).get(AdjustGuideViewModel::class.java)
            // The live-view model is built directly, not through a provider, so each initData call
            // makes a new one.
            mLiveViewModel = BaseLiveViewViewModel(it)
        }

        val point = Point()
        requireContext().windowManager.defaultDisplay.getRealSize(point)
        // Example: a real size of 2400×1080 in landscape gives mScreenWidth 1080 and mScreenHeight
        // 2400, the same as in portrait.
        if (point.x > point.y) {//横屏时交换宽高
            point.x.apply { mScreenWidth = point.y;mScreenHeight = this }
        } else {
            point.y.apply { mScreenHeight = point.y;mScreenWidth = point.x }
        }
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)
        val textureView = CTextureView(requireContext())
        // The video area spans the width and takes its height from the model's aspect ratio; for
        // instance a 1080 px width and a ratio of 1.5 give 720 px.
        setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / aspectRatio).toInt())
        mLiveViewModel?.init(textureView, requireView().findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface))
        // With video, the stream starts 200 ms later through liveViewReload; without it, the Wi-Fi
        // test frame and its animated icon replace the video area and polling starts at once.
        if (enableLiveView) {
            launch {delay(200);liveViewReload {}}
        } else {
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.flWiFiTest).visibility = View.VISIBLE
            val sd = requireView().findViewById<ImageView>(R.id.ivWiFiTestIcon).drawable
            if (sd is AnimationDrawable) {
                sd.start()
            }
            // Besides hiding the spinner this shows the panel named by isAdjustAngle; when that is
            // the signal panel it already starts a polling job, which the cancel below replaces.
            dismissVideoLoading()
            requestHealth?.cancel()
            requestHealth = launch {
                while(true) {
                    mViewModel?.queryHealthInfo(1)
                    delay(5000)
                }
            }
        }
        initObserve()
        initClickEvent()

        //recommendTips
        if (mDeviceModel?.modelCode == "011101") {
            requireView().findViewById<TextView>(R.id.recommendTips).text = getString(R.string.key_add_device_signal_test_parcel_desc_station)
        }
        // Editing (process 3) or a false argument skips angle adjustment; the next button then
        // reads next when adding (2) and quit otherwise.
        if (mProcessType == 3 || !isAdjustAngle) {//编辑进来直接是Wi-Fi测试
            if (mProcessType == 2) {
                requireView().findViewById<Button>(R.id.btnNext).text = getString(R.string.key_common_next)
            } else {
                requireView().findViewById<Button>(R.id.btnNext).text = getString(R.string.key_common_quit)
            }
            showSignalTest()
        } else {
            showAdjustAngle()
        }
    }

    /**
     * Must run after the view models exist. Most observers ignore updates while the fragment is
     * hidden, so a hidden guide does not change its views.
     */
    private fun initObserve() {
        mLiveViewModel?.onPTZStatusListener()
        ptzStatusObserve()
        // Only true and false act; a null value leaves the spinner as it is.
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this@AdjustGuideFragment, Observer {
            if (!isHidden) {
                if (it == true) {
                    showVideoLoading()
                } else if (it == false) {
                    dismissVideoLoading()
                }
            }
        })
        // A status of 0 hides the privacy overlay; any other value shows it with a fixed code
        // text. The spinner is dismissed either way, which also re-shows the current panel.
        mLiveViewModel?.privacyStatusLiveData?.observe(this@AdjustGuideFragment, Observer {
            if (!isHidden) {
                dismissVideoLoading()
                if (it == 0.toByte()) {
                    requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerPrivacySetting).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).text = "(-860501)"
                    requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerPrivacySetting).visibility = View.GONE
                }
            }
        })
        mLiveViewModel?.run {
            // A negative online value is treated as a failure code: polling stops, the stream is
            // disconnected and liveFailed retries or shows the error; a non-negative value hides
            // the refresh overlay.
            deviceOnLineViewMode?.observe(this@AdjustGuideFragment, Observer {
                if (!isHidden) {
                    if (it < 0) {
                        requestHealth?.cancel()
                        mLiveViewModel?.disconnect()
                        liveFailed(it)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
                    }
                }
            })
        }
        mViewModel?.run {
            getCommander()?.baseP2pModel?.run {
                // Same handling as the live-view model's online status, fed by the device
                // commander's connection instead.
                deviceOnLineLiveData?.observe(this@AdjustGuideFragment, Observer {
                    if (!isHidden) {
                        if (it < 0) {
                            requestHealth?.cancel()
                            mLiveViewModel?.disconnect()
                            liveFailed(it)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
                        }
                    }
                })
            }

            // Each health response goes to updateWifiSignal on the main thread, because the view
            // model posts it.
            mWifiSignalInfoMD?.observe(this@AdjustGuideFragment, Observer { response ->
                if (!isHidden) {
                    updateWifiSignal(response)
                }

            })
        }

        //超时只停止直播
        lowPowerLiveViewTimerObserve()
    }

    /**
     * Unlike the other observers this one acts even while hidden: it closes any progress dialog,
     * stops the stream and shows the play button, whose tap restarts the live view.
     */
    private fun lowPowerLiveViewTimerObserve() {
        mLiveViewModel?.lowPowerLiveTimeoutMD?.observe(this@AdjustGuideFragment, Observer {
            closeProgressLoading()
            mLiveViewModel?.stopLiveView {}
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.VISIBLE
        })
    }

    /**
     * Statuses 1, 2, 9 and 10 each show their own toast text; all other values are ignored.
     */
    private fun ptzStatusObserve() {
        mLiveViewModel?.ptzStatusLiveData?.observe(this@AdjustGuideFragment, Observer {
            if (!isHidden) {
                when (it) {
                    1.toByte() -> {
                        showTopToast(getString(R.string.key_camera_living_ptz_end_turn_left_tips))
                    }
                    2.toByte() -> {
                        showTopToast(getString(R.string.key_camera_living_ptz_end_turn_right_tips))
                    }
                    9.toByte() -> {
                        showTopToast(getString(R.string.key_camera_living_ptz_end_turn_up_tips))
                    }
                    10.toByte() -> {
                        showTopToast(getString(R.string.key_camera_living_ptz_end_turn_down_tips))
                    }
                }
            }
        })
    }

    /**
     * Called from the online observers with a negative code. The first three calls show the
     * refresh overlay and restart the stream; from the fourth call on, only the overlay appears,
     * with the code's description and the raw code. View changes go through runOnUiThread, so any
     * thread may call it.
     */
    fun liveFailed(errorCode: Int) {
        if (mRetryCount <= 2) {
            ViseLog.d("----Retry live: $mRetryCount----")
            requireActivity().runOnUiThread {
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
            }
            launch { startLiveView() }
            mRetryCount++
        } else {
            requireActivity().runOnUiThread {
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getErrorCodeDes(errorCode)
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "$errorCode"
            }
        }
    }

    /**
     * Only reached when initData found a device, so the view models are set by now.
     */
    private fun initClickEvent() {
        // Stops polling and the stream before leaving; editing sessions (3) close the activity,
        // others go back to the install guide fragment.
        requireView().findViewById<View>(R.id.btnNext).setSafeOnClickListener {
            requestHealth?.cancel()
            requestHealth = null
            destoryLiveView {}
            if (mProcessType == 3) {
                //编辑页面可以直接退出了
                requireActivity().finish()
            } else {
                findNavController().navigate(R.id.installGuideFragment)//到安装主界面
            }
        }
        requireView().findViewById<View>(R.id.btnAdjustGuideDone).setSafeOnClickListener {
            // The signal panel is shown only after the live view reports it is destroyed.
            destoryLiveView { showSignalTest() }
        }

        (requireView().findViewById<SteeringWheel>(R.id.steeringWhell)).let {
            // The visibility set in initData decides whether the wheel gets a listener at all.
            // Each combination of direction and event sends one rotate command with the same
            // second argument 16; directions outside 0 to 3 send nothing.
            if (it.visibility == View.VISIBLE) {
                it.setDirectionChangedListener { direction, isStart, isUp->
                    if (isStart) {
                        // On start, an up event sends command 0 whatever the direction; otherwise
                        // directions 0 to 3 send 13, 8, 12 and 9.
                        if (isUp) {
                            mLiveViewModel?.rotateLeftOrRight(0, 16)
                        } else if (!isUp) {
                            when(direction) {
                                0-> {
                                    mLiveViewModel?.rotateLeftOrRight(13, 16)
                                }
                                1-> {
                                    mLiveViewModel?.rotateLeftOrRight(8, 16)
                                }
                                2-> {
                                    mLiveViewModel?.rotateLeftOrRight(12, 16)
                                }
                                3-> {
                                    mLiveViewModel?.rotateLeftOrRight(9, 16)
                                }
                            }
                        }
                    } else {
                        // When not starting, directions 0 to 3 send 11, 1, 10 and 2.
                        when(direction) {
                            0-> {
                                mLiveViewModel?.rotateLeftOrRight(11, 16)
                            }
                            1-> {
                                mLiveViewModel?.rotateLeftOrRight(1, 16)
                            }
                            2-> {
                                mLiveViewModel?.rotateLeftOrRight(10, 16)
                            }
                            3-> {
                                mLiveViewModel?.rotateLeftOrRight(2, 16)
                            }
                        }
                    }
                }
            }
        }

        // Tapping the refresh overlay hides it and restarts the stream after startLiveView's 200
        // ms delay.
        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            launch {startLiveView()}
        }
        // The play button container appears after a low-power timeout; tapping it hides the
        // container and restarts the stream.
        requireView().findViewById<View>(R.id.ivCommonVideoRenderContainerVideoPlay).onClick {
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.GONE
            launch {startLiveView()}
        }
    }

    override fun onResume() {
        super.onResume()
        ViseLog.i("onResume")
        // Every resume, the first included, runs reIntVideo 200 ms later.
        launch{delay(200);reIntVideo()}
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ViseLog.i("onHiddenChanged")
        // Only a change to visible triggers the same delayed reIntVideo.
        if (!hidden) {
            launch{delay(200);reIntVideo()}
        }
    }
    /**
     * Without live video it only restarts polling, and only after a pause, because onPause
     * cancelled it. With video it shows the spinner and reinitialises the live view, passing a
     * fresh CTextureView after a pause (onPause destroyed the old stream) and null otherwise; the
     * reInit callback then starts the stream.
     */
    fun reIntVideo() {
        if (!enableLiveView) {
            if (isOnPause) {
                isOnPause = false
                requestHealth?.cancel()
                requestHealth = launch {
                    while(true) {
                        mViewModel?.queryHealthInfo(1)
                        delay(5000)
                    }
                }
            }
            return
        }
        showVideoLoading()
        val textureView = if (isOnPause) CTextureView(requireContext()) else null//change textureView if after pause
        isOnPause = false
        mLiveViewModel?.reInit(textureView, requireView().findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface)) {
            ViseLog.d("----LiveViewModel.reInit 2----")
            liveViewReload {}
        }
    }

    /**
     * Sets the resolution switch value to -1 before starting. Unlike startLiveView it does not
     * dismiss the spinner itself; reloadCallback runs from the start callback and may be null.
     */
    fun liveViewReload(reloadCallback: (() -> Unit)? = null) {
        if (!enableLiveView) return
        showVideoLoading()
        mLiveViewModel?.switchResolutionLiveData?.value = (-1).toByte()
        mLiveViewModel?.startLiveView { reloadCallback?.invoke() }
    }
    /**
     * Shared by retries and by the refresh and play taps: waits 200 ms, shows the spinner and
     * dismisses it from the start callback, which also re-shows the current panel.
     */
    private suspend fun startLiveView() {
        if (!enableLiveView) return
        delay(200)
        showVideoLoading()
        mLiveViewModel?.startLiveView(null) { dismissVideoLoading() }
    }

    /**
     * The live view is torn down first; the navigateUp 100 ms later is skipped if the fragment is
     * by then detached or hidden. The super result is returned at once, before that navigation.
     */
    override fun onBackPressed(): Boolean {
        destoryLiveView {}
        launch {//返回动画时间
            delay(100)
            if (isAdded && !isHidden) {
                findNavController().navigateUp()
            }
        }
        return super.onBackPressed()
    }

    /**
     * Decoding is stopped before the view is destroyed; block runs from the destroy callback, so
     * callers put follow-up UI there.
     */
    private fun destoryLiveView(block:()->Unit) {
        mLiveViewModel?.quitDecode()
        mLiveViewModel?.destroyLiveView { block() }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
        // Uses the nullable view, so this step is skipped when no view exists.
        view?.findViewById<ImageView>(R.id.ivAdjustWifiSignal)?.let {
            if (it.drawable != null) {
                (it.drawable as AnimationDrawable).stop()
            }
        }

        destoryLiveView {}
        // Polling stops on pause. It starts again through showSignalTest, for example when
        // loading ends after resume, or in reIntVideo when the live view is off.
        requestHealth?.cancel()
        requestHealth = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Does nothing when detached or hidden. Two linear-interpolated animations turn the outer ring
     * clockwise and the inner ring anticlockwise at constant speed.
     */
    private fun showVideoLoading() {
        if (!isAdded || isHidden) {
            ViseLog.e("----fragment detect----")
            return
        }
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE

        val operatingAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        operatingAnim.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(operatingAnim)
        val normalAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        normalAnim.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(normalAnim)
    }

    /**
     * Same detached or hidden guard. After hiding the spinner it shows the panel named by
     * isAdjustAngle, so every end of loading can switch panels, and in signal mode it restarts
     * polling through showSignalTest.
     */
    fun dismissVideoLoading() {
        if (!isAdded || isHidden) {
            ViseLog.e("----fragment detect----")
            return
        }
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
        if (isAdjustAngle) {
            showAdjustAngle()
        } else {
            showSignalTest()
        }
    }

    /**
     * The two parameters are the width and height of the video container.
     */
    private fun setVideoRenderContainerLayoutParams(with: Int, height: Int) {
        val params = FrameLayout.LayoutParams(with, height)
        requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams = params
    }

    /**
     * Clearing isAdjustAngle keeps later spinner dismissals on this panel. The old polling job is
     * cancelled, then an endless loop queries health with status 1 every 5 s until cancelled.
     */
    private fun showSignalTest() {
        ViseLog.i("showAdjustAngle")
        isAdjustAngle = false
        requireView().findViewById<LinearLayout>(R.id.llDirectionTestContent).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llSignalTestContent).visibility = View.VISIBLE

        //start animation
        val sd = requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).background
        if (sd is AnimationDrawable) {
            sd.start()
        }

        requestHealth?.cancel()
        requestHealth = launch {
            while(true) {
                mViewModel?.queryHealthInfo(1)
                delay(5000)
            }
        }
    }

    private fun showAdjustAngle() {
        ViseLog.i("showAdjustAngle")
        requireView().findViewById<LinearLayout>(R.id.llDirectionTestContent).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llSignalTestContent).visibility = View.GONE
    }
    /**
     * Runs once per health response. The score tip shows only for a score above 0. The signal
     * value picks the tier: 60 or more is strong, 40 to 59 good, 30 to 39 normal, anything lower
     * weak; for example 45 gives the good texts and icon. Each tier sets the tips, the title and a
     * new animated background, which is then started.
     */
    private fun updateWifiSignal(healthAssessmentResponse: APP_DEVICE_HEALTH_ASSESSMENT_RESP) {
        val signalPercent = healthAssessmentResponse.signal.value
        requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).visibility = View.VISIBLE
        //stop animation
        val sd = requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).drawable
        if (sd is AnimationDrawable) {
            sd.stop()
        }
        requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTitle).visibility = View.VISIBLE
        if (healthAssessmentResponse.score.value.toInt() > 0) {
            requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTips).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTips).text = String.format(requireContext().getString(R.string.key_add_device_signal_evaluation),healthAssessmentResponse.score)
        } else {
            requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTips).visibility = View.GONE
        }
        when {
            signalPercent.toInt() >= 60 -> {
                requireView().findViewById<TextView>(R.id.recommendTips).text = requireContext().getString(R.string.key_add_device_signal_test_strong_tips)
                requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTitle).text = requireContext().getString(R.string.key_add_device_signal_test_strong_title)
                requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_anim_signal_strong)
            }
            signalPercent.toInt() >= 40 -> {
                requireView().findViewById<TextView>(R.id.recommendTips).text = requireContext().getString(R.string.key_add_device_signal_test_good_tips)
                requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTitle).text = requireContext().getString(R.string.key_add_device_signal_test_good_title)
                requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_anim_signal_good)
            }
            signalPercent.toInt() >= 30 -> {
                requireView().findViewById<TextView>(R.id.recommendTips).text = requireContext().getString(R.string.key_add_device_signal_test_normal_tips)
                requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTitle).text = requireContext().getString(R.string.key_add_device_signal_test_normal_title)
                requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_anim_signal_moderate)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.recommendTips).text = requireContext().getString(R.string.key_add_device_signal_test_weak_tips)
                requireView().findViewById<TextView>(R.id.tvAdjustWifiSignalTitle).text = requireContext().getString(R.string.key_add_device_signal_test_weak_title)
                requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_anim_signal_week)
            }
        }
        //start animation
        val sd1 = requireView().findViewById<ImageView>(R.id.ivAdjustWifiSignal).background
        if (sd1 is AnimationDrawable) {
            sd1.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViseLog.i("onDestroyView")
    }
}
