/*
 * Shows a live video preview of one device and lets the user tune its brightness, contrast,
 * saturation and sharpness with a single seek bar, whose target parameter is picked with a radio
 * group. initData finds the device by the host activity's pid, builds the live-view and settings
 * view models, sizes the video area, wires the clicks and registers the observers. On each resume
 * the live view restarts and, once it reports done, the parameters are queried. The query result
 * fills a working copy and a separate cache. Releasing the seek bar changes the working copy and
 * sends all four values, and the write result either moves the cache forward or rolls the working
 * copy back from it.
 */
package com.briririo.smarthome.devicesetting.video

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.ImageParametersBean
import com.briririo.smarthome.eventbus.EvResetImageParams
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

/**
 * A fragment that drives the live view through BaseLiveViewViewModel and the image settings
 * through DeviceSettingTUTKViewModel, and reflects their LiveData in the views of
 * fragment_image_parameters.
 */
class ImageParametersFragment : BaseFragment() {

    /**
     * Nullable and only assigned in initData, so every call made through ?. before then does
     * nothing.
     */
    private var mLiveViewModel: BaseLiveViewViewModel? = null

    // Resolution codes passed to switchResolution
    val RESOLUTION_QUALITY_MAX: Byte = 0
    val RESOLUTION_QUALITY_HIGH: Byte = 1
    val RESOLUTION_QUALITY_MIDDLE: Byte = 2
    val RESOLUTION_QUALITY_AUTO: Byte = 3

    /**
     * Always holds the shorter side of the display and mScreenHeight the longer one, whatever the
     * orientation; a 2340x1080 landscape display gives width 1080 and height 2340.
     */
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    /**
     * Assigned in initData; calling queryImageParameters or any write before that throws because
     * the property is uninitialized.
     */
    private lateinit var tutkDeviceModel: DeviceSettingTUTKViewModel
    /**
     * The values shown on the seek bar and sent to the device; they change before the device
     * confirms a write, and stay null until a query succeeds.
     */
    private var currentImageParameters: ImageParametersBean? = null
    /**
     * The last values known to be on the device, kept as a separate object so that a failed write
     * can copy them back into currentImageParameters.
     */
    private var currentImageCacheParameters: ImageParametersBean? = null
    /**
     * The id of the checked radio button, which decides which of the four fields the seek bar
     * edits and shows; it stays null until initData reads it from the RadioGroup.
     */
    private var checkedRadioButtonId: Int? = null

    override fun layoutId(): Int {
        return R.layout.fragment_image_parameters
    }

    override fun initData() {
        // Throws if the host is not a DeviceSettingActivity, if its pid is null, or if Session has
        // no model for that pid.
        val deviceModel = Session.getDeviceModelByPID((activity as? DeviceSettingActivity)?.pid!!)!!
        val point = Point()

        requireContext().windowManager.defaultDisplay.getRealSize(point)
        // Swaps the sides when the display reports itself in landscape, so the video height below
        // is always based on the short side.
        if (point.x > point.y) {
            mScreenWidth = point.y
            mScreenHeight = point.x
        } else {
            mScreenWidth = point.x
            mScreenHeight = point.y
        }

        mLiveViewModel = BaseLiveViewViewModel(deviceModel)
        tutkDeviceModel = DeviceSettingTUTKViewModel(deviceModel)

        /* 渲染视频通道*/
        val textureView = CTextureView(requireContext())
        val aspectRatio = ModelCodeUtil.Function.getAspectRatio(deviceModel.modelCode)

        // The height is the short screen side divided by the model's aspect ratio, truncated by
        // toInt; a width of 1080 and a ratio of 2 gives a height of 540.
        setVideoRenderContainerLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (mScreenWidth / aspectRatio).toInt()
        )


        // Binds the new texture view into the surface container; startLiveView later renders into
        // it.
        mLiveViewModel?.init(
            textureView,
            requireView().findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface)
        )

        // Tapping the current-resolution label swaps it for the scrollable list of resolution
        // options.
        requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerCurrentResolution)
            .onClick {
                showResolutionListUi(true)

            }

        // Each option sends a fixed code: Auto sends 3, Hdto sends 0 (MAX), Sd sends 1 (HIGH) and
        // Ts sends 2 (MIDDLE), so the view names do not follow the order of the codes.
        requireView().findViewById<TextView>(R.id.tvCommonVideoResolutionAuto).onClick {
            mLiveViewModel?.switchResolution(RESOLUTION_QUALITY_AUTO)

        }


        requireView().findViewById<TextView>(R.id.tvCommonVideoResolutionHdto).onClick {
            mLiveViewModel?.switchResolution(RESOLUTION_QUALITY_MAX)

        }


        requireView().findViewById<TextView>(R.id.tvCommonVideoResolutionSd).onClick {
            mLiveViewModel?.switchResolution(RESOLUTION_QUALITY_HIGH)

        }

        requireView().findViewById<TextView>(R.id.tvCommonVideoResolutionTs).onClick {
            mLiveViewModel?.switchResolution(RESOLUTION_QUALITY_MIDDLE)
        }

        // Only the action-up callback does any work, so dragging sends nothing and each release
        // sends exactly one write; the listener is not attached if the view is already gone.
        view?.findViewById<SignSeekBar>(R.id.sbImageParameter)?.run {
            onProgressChangedListener = object : SignSeekBar.OnProgressChangedListener {

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar,
                    progress: Int, progressFloat: Float,
                    fromUserTouch: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar,
                    progress: Int, progressFloat: Float
                ) {
                    modifyImageParameters(progress)
                }

                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int, progressFloat: Float, fromUserTouch: Boolean
                ) {
                }
            }
        }

        // Reads the initially checked id from the layout, so the first release edits the right
        // field before the user changes the selection.
        requireView().findViewById<RadioGroup>(R.id.rgImageParameterContainer).run {
            this@ImageParametersFragment.checkedRadioButtonId = checkedRadioButtonId
            onCheckedChange { _, checkedId ->
                this@ImageParametersFragment.checkedRadioButtonId = checkedId
                // Moves the seek bar to the stored value of the newly chosen parameter and shows
                // only that parameter's indicator.
                updateSelectedImageParameterValue(currentImageParameters)
            }
        }

        // Hides the refresh overlay and restarts the live view without a finish block, so no new
        // parameter query follows this reload.
        requireView().findViewById<View>(R.id.cvCommonVideoRenderContainerReload).onClick {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.GONE
            liveViewReload()
        }

        // Opens the lens-switch screen through ARouter and passes this device's pid as an extra.
        requireView().findViewById<View>(R.id.cvCommonVideoRenderContainerPrivacySetting).onClick {
            ARouter.getInstance().build("/device_setting_lens_switch/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", deviceModel.pid)
                .navigation()

        }

        // Registered once, with the fragment as lifecycle owner, after both view models exist;
        // they must come after the assignments above because mLiveViewModel is null before then.
        queryImageParametersObserve()
        setImageParametersObserve()
        videoLoadingObserve()
        deviceOfflineObserve()
        privacyObserve()


    }

    /**
     * Registration here is paired with unregistration in onStop, so reset events are handled only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts the live view and queries the parameters only from its completion
        // callback, so the values are fetched again after returning from another screen.
        liveViewReload(::queryImageParameters)
    }

    /**
     * The result arrives asynchronously through queryImageParametersLiveData rather than as a
     * return value.
     */
    fun queryImageParameters() {
        tutkDeviceModel.queryImageParameters()
    }

    /**
     * Shows the spinner first, routes start failures to commonLivePlayBackFailureTipsUi, and runs
     * finishBlock from the completion callback that startLiveView is given.
     */
    private fun liveViewReload(finishBlock: (() -> Unit)? = null) {
        showVideoLoading()
        mLiveViewModel?.switchResolutionLiveData?.value = -1
        mLiveViewModel?.startLiveView(null, ::commonLivePlayBackFailureTipsUi) {

            finishBlock?.invoke()
        }
    }

    /**
     * Delivered on the main thread so the views can be touched directly; since the when holds only
     * an else branch, any EvResetImageParams triggers a reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetImageParams(evenName: EvResetImageParams) {
        when (evenName) {
            else -> resetImageParameters()
        }
    }

    /**
     * Puts all four parameters to 0x80 (128) in the working copy, the seek bar and the device. The
     * progress dialog shown here is closed by setImageParametersObserve when the write result
     * arrives.
     */
    private fun resetImageParameters() {
        showProgressLoading()
        currentImageCacheParameters?.contrast = currentImageParameters?.contrast
        currentImageCacheParameters?.brightness = currentImageParameters?.brightness
        currentImageParameters?.sharpness = currentImageParameters?.sharpness
        currentImageParameters?.saturation = currentImageParameters?.saturation
        currentImageParameters?.contrast = 0x80
        currentImageParameters?.brightness = 0x80
        currentImageParameters?.sharpness = 0x80
        currentImageParameters?.saturation = 0x80
        ViseLog.i("Reset Image Parameters")

        // Moves the seek bar to 128 whichever parameter is selected, because every field now holds
        // the same value.
        view?.findViewById<SignSeekBar>(R.id.sbImageParameter)?.setProgress(0x80.toFloat())

        // Sends all four values together; the argument order is contrast, brightness, sharpness,
        // saturation.
        tutkDeviceModel.setImageParameters(0x80, 0x80, 0x80, 0x80)
    }

    /**
     * Changes the selected field to the released seek bar value, after first saving its previous
     * value into the cache so a failed write can restore it. If the checked id matches none of the
     * four buttons, nothing changes, but the current values are still sent.
     */
    private fun modifyImageParameters(progress: Int) {
        // The seek bar progress is narrowed to Short, the type the parameter fields take here.
        val value = progress.toShort()

        when (checkedRadioButtonId) {
            R.id.rbImageParameterBrightness -> {
                currentImageCacheParameters?.brightness = currentImageParameters?.brightness
                currentImageParameters?.brightness = value
                ViseLog.i("Modify the brightness image parameter value to $value")
            }

            R.id.rbImageParameterContrast -> {
                currentImageCacheParameters?.contrast = currentImageParameters?.contrast
                currentImageParameters?.contrast = value
                ViseLog.i("Modify the contrast image parameter value to $value")
            }

            R.id.rbImageParameterSaturation -> {
                currentImageCacheParameters?.saturation = currentImageParameters?.saturation
                currentImageParameters?.saturation = value
                ViseLog.i("Modify the saturation image parameter value to $value")
            }
            R.id.rbImageParameterSharpness -> {
                currentImageCacheParameters?.sharpness = currentImageParameters?.sharpness
                currentImageParameters?.sharpness = value
                ViseLog.i("Modify the sharpness image parameter value to $value")
            }
        }

        ViseLog.i(
            "Set the image parameter value " +
                    "[brightness: ${currentImageParameters?.brightness} " +
                    "contrast: ${currentImageParameters?.contrast} " +
                    "saturation: ${currentImageParameters?.saturation} " +
                    "sharpness: ${currentImageParameters?.sharpness}]"
        )

        currentImageParameters?.run {

            // The write goes out only when all four fields are known, which holds after a
            // successful query; before that currentImageParameters is null and this whole block is
            // skipped, so no spinner appears either.
            if (contrast != null && brightness != null && sharpness != null && saturation != null) {
                showProgressLoading()
                tutkDeviceModel.setImageParameters(
                    contrast!!,
                    brightness!!,
                    sharpness!!,
                    saturation!!
                )
            }

        }

    }


    /**
     * A null emission means the query failed; it is only logged, and the current values, the cache
     * and the seek bar are left unchanged.
     */
    private fun queryImageParametersObserve() {
        tutkDeviceModel.queryImageParametersLiveData.observe(this) {
            if (null == it) {
                ViseLog.i("query image parameters fail")
            } else {
                // The seek bar is moved from the fresh bean before the fields take it over.
                updateSelectedImageParameterValue(it)
                currentImageParameters = it
                // The cache is a separate copy, so a failed write can restore the values from it.
                currentImageCacheParameters = ImageParametersBean().apply {
                    contrast = it.contrast
                    brightness = it.brightness
                    saturation = it.saturation
                    sharpness = it.sharpness
                }

                ViseLog.i(
                    "query image parameters success " +
                            "[brightness: ${currentImageParameters?.brightness} " +
                            "contrast: ${currentImageParameters?.contrast} " +
                            "saturation: ${currentImageParameters?.saturation} " +
                            "sharpness: ${currentImageParameters?.sharpness}]"
                )
            }
        }
    }

    /**
     * Moves the seek bar to the selected parameter's value and shows only that parameter's
     * indicator. A null bean or a null field leaves the seek bar where it is but still switches
     * the indicators; an id that matches none of the four buttons changes nothing.
     */
    private fun updateSelectedImageParameterValue(it: ImageParametersBean?) {
        when (checkedRadioButtonId) {
            R.id.rbImageParameterBrightness -> {
                it?.brightness?.let { value ->
                    requireView().findViewById<SignSeekBar>(R.id.sbImageParameter)
                        .setProgress(value.toFloat())
                }

                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorBrightness).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorContrast).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSaturation).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSharpness).visibility =
                    View.GONE
            }
            R.id.rbImageParameterContrast -> {
                it?.contrast?.let { value ->
                    requireView().findViewById<SignSeekBar>(R.id.sbImageParameter)
                        .setProgress(value.toFloat())
                }
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorBrightness).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorContrast).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSaturation).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSharpness).visibility =
                    View.GONE
            }
            R.id.rbImageParameterSaturation -> {
                it?.saturation?.let { value ->
                    requireView().findViewById<SignSeekBar>(R.id.sbImageParameter)
                        .setProgress(value.toFloat())
                }

                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorBrightness).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorContrast).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSaturation).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSharpness).visibility =
                    View.GONE
            }
            R.id.rbImageParameterSharpness -> {
                it?.sharpness?.let { value ->
                    requireView().findViewById<SignSeekBar>(R.id.sbImageParameter)
                        .setProgress(value.toFloat())
                }

                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorBrightness).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorContrast).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSaturation).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivImageParameterIndicatorSharpness).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Every emission closes the progress dialog. true moves the cache forward to the sent values,
     * false copies the cache back and redraws the seek bar, and null only closes the dialog.
     */
    private fun setImageParametersObserve() {
        tutkDeviceModel.setImageParametersLiveData.observe(this) {
            closeProgressLoading()

            if (true == it) {
                ViseLog.i("Modify Image Parameters Success")
                // The cache follows what the device accepted, so a later failure restores these.
                currentImageCacheParameters?.brightness = currentImageParameters?.brightness
                currentImageCacheParameters?.contrast = currentImageParameters?.contrast
                currentImageCacheParameters?.saturation = currentImageParameters?.saturation
                currentImageCacheParameters?.sharpness = currentImageParameters?.sharpness
            } else if (false == it) {
                ViseLog.i("Modify Image Parameters fail")
                // For example, if brightness was 128 and a release sent 200 that the device
                // rejected, brightness returns to 128 here.
                currentImageParameters?.brightness = currentImageCacheParameters?.brightness
                currentImageParameters?.contrast = currentImageCacheParameters?.contrast
                currentImageParameters?.saturation = currentImageCacheParameters?.saturation
                currentImageParameters?.sharpness = currentImageCacheParameters?.sharpness

                // Redraws only the selected parameter's seek-bar position from the values just
                // restored.
                currentImageParameters?.run {
                    updateSelectedImageParameterValue(this)
                }

            }
        }
    }

    private fun deviceOfflineObserve() {
        mLiveViewModel?.deviceOnLineViewMode?.observe(this) {
            ViseLog.i("Offline status from p2p libcore$it")
            deviceOfflineStatus(it)
        }
    }

    /**
     * A non-negative code hides the refresh overlay. A negative code shows the overlay with the
     * code in parentheses, picks the play-fail text for -20015 and the offline text for any other
     * negative code, and then disconnects the live view.
     */
    private fun deviceOfflineStatus(code: Int) {
        if (code >= 0) {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text =
                "($code)"

            if (-20015 == code) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_offline_title)
            }

            mLiveViewModel?.disconnect()
        }
    }

    /**
     * Only true and false are acted on; a null emission leaves the spinner as it is.
     */
    private fun videoLoadingObserve() {
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this) {
            if (true == it) {
                showVideoLoading()
            } else if (false == it) {
                dismissVideoLoading()
            }
        }
    }

    /**
     * Replaces the container's layout params with LinearLayout.LayoutParams of the given size; the
     * parameter named with is the width.
     */
    private fun setVideoRenderContainerLayoutParams(with: Int, height: Int) {
        requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).run {
            layoutParams = LinearLayout.LayoutParams(with, height)
        }
    }

    /**
     * Shows either the resolution list or the current-resolution label, and never both at once.
     */
    private fun showResolutionListUi(showResolutionList: Boolean) {
        if (showResolutionList) {
            requireView().findViewById<ScrollView>(R.id.llCommonVideoResolutionList).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerCurrentResolution).visibility =
                View.GONE
        } else {
            requireView().findViewById<ScrollView>(R.id.llCommonVideoResolutionList).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerCurrentResolution).visibility =
                View.VISIBLE
        }
    }

    /**
     * A status of 0 hides both privacy views. Any other value shows the privacy container and its
     * overlay, together with a fixed code text.
     */
    private fun privacyObserve() {
        mLiveViewModel?.privacyStatusLiveData?.observe(this) {
            if (it == 0.toByte()) {
                requireView().findViewById<LinearLayout>(R.id.llCommonPortraitLiveViewPrivacyContainer).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility =
                    View.GONE

            } else {
                requireView().findViewById<LinearLayout>(R.id.llCommonPortraitLiveViewPrivacyContainer).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).text =
                    "(-860501)"
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).visibility =
                    View.VISIBLE

                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * May be called from a non-UI thread, so the work is posted with runOnUiThread, and it does
     * nothing if the fragment has no activity. Statuses -20015, -860503 and -1 get the play-fail
     * text; any other status, including null, gets the offline text. A null status is shown as
     * "(null)".
     */
    fun commonLivePlayBackFailureTipsUi(status: Int?) {
        activity?.runOnUiThread {
            // 视频错误码错误
            val liveViewPlayError = status == -20015
            // 不支持的分辨率错误
            val tutkRemoteUnSupportResolution = status == "-860503".toInt()
            // 媒体播放停止
            val tutkMediaPlayBackInterruption = status == -1
            if (liveViewPlayError || tutkRemoteUnSupportResolution || tutkMediaPlayBackInterruption) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_offline_title)
            }
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text =
                "($status)"
        }
    }

    /**
     * Each call reloads both animations and restarts them, with the outer ring turning clockwise
     * and the inner ring counter-clockwise at a constant speed.
     */
    private fun showVideoLoading() {
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility =
            View.VISIBLE

        requireContext().let {
            val rotateAnimationClockWise =
                AnimationUtils.loadAnimation(it, R.anim.rotate_clock_wise)
            rotateAnimationClockWise.interpolator = LinearInterpolator()

            requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide)
                .startAnimation(rotateAnimationClockWise)


            val rotateAnimationAntiClockWise =
                AnimationUtils.loadAnimation(it, R.anim.rotate_anticlock_wise)
            rotateAnimationAntiClockWise.interpolator = LinearInterpolator()

            requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide)
                .startAnimation(rotateAnimationAntiClockWise)

        }

    }

    /**
     * Stops both rings, hides the spinner and reveals the live container; unlike showVideoLoading,
     * it also changes the visibility of the live view.
     */
    private fun dismissVideoLoading() {
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide)
            .clearAnimation()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide)
            .clearAnimation()

        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerLive).visibility =
            View.VISIBLE
    }

    /**
     * Tears the live view down on every pause; onResume starts it again, so video only runs while
     * the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        destroyLiveView {}
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Decoding is stopped before the live view is destroyed, and finishBlock runs from
     * destroyLiveView's completion callback.
     */
    private fun destroyLiveView(finishBlock: () -> Unit) {
        mLiveViewModel?.quitDecode()
        mLiveViewModel?.destroyLiveView { finishBlock() }
    }
}
