/*
 * Runs a camera's automatic motion-sensitivity adjustment screen. It shows a live preview and a
 * sensitivity scope while the device tunes itself, then shows the result. initData gets three view
 * models: the activity-scoped EventDetectViewModel holding device and sensitivity data, a
 * fragment-scoped DeviceSettingTUTKViewModel that sends sensitivity commands and queries, and a
 * BaseLiveViewViewModel for the video. It then registers the observers. The start button's tag
 * holds the screen state, and the sensitivity observer acts on the status byte of each query
 * result. The preview is started in autoAdjust, or in onResume while adjusting, and torn down in
 * onStop and toManual.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

import kotlinx.android.synthetic.main.fragment_sensitivity_auto.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

/**
 * Every branch reads the button tag as an Int, so any code that sets it must store an Int.
 */
class SensitivityAutoFragment : BaseFragment() {

    /**
     * Copied from the shared EventDetectViewModel in initData. The `!!` uses below throw if it is
     * null there.
     */
    private var mDeviceModel: DeviceModel? = null
    private lateinit var mEventDetectViewModel: EventDetectViewModel
    /**
     * Nullable, so each command and query made through it is skipped silently if it is missing.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Built directly rather than through ViewModelProvider, so each initData call creates a new
     * instance that is not retained.
     */
    private lateinit var mLiveViewModel: BaseLiveViewViewModel

    override fun layoutId(): Int = R.layout.fragment_sensitivity_auto

    override fun initData() {
        // Activity scope gives this screen the same instance as any other fragment of the activity
        // that asks for it, which shares mSensitivityBean and mSensitivityType.
        mEventDetectViewModel = ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        ).get(EventDetectViewModel::class.java).also {
            mBaseViewModel = it
        }
        mDeviceModel = mEventDetectViewModel.mDeviceModel
        // Sizes the container before the texture view is attached to it on the next lines.
        initVideoView()
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mEventDetectViewModel.mDeviceModel!!)).get(DeviceSettingTUTKViewModel::class.java)
        mLiveViewModel = BaseLiveViewViewModel(mDeviceModel!!)
        mLiveViewModel.init(CTextureView(requireContext()), viewContainer = flCommonVideoRenderContainerSurface)
        btnStartAuto.tag = 0; // 0未开始 1自适应中 2 自适应成功  3 自适应失败
        handClick()
        observe()
        privacyObserve()
        deviceOfflineObserve()
        // The help link is hidden only for this one model code and shown for all others.
        if(mEventDetectViewModel.mDeviceModel?.modelCode=="011101"){
            tvSettingHelp.visibility = View.GONE
        }else{
            tvSettingHelp.visibility = View.VISIBLE
        }
        // The surface stays invisible behind a guide image until adjustment starts.
        showGuideBackground()
    }

    private fun initVideoView() {
        val realSize = Point()
        requireContext().windowManager.defaultDisplay.getRealSize(realSize) // 该方法获取了真实的屏幕大小（不减去虚拟按键高度，除非禁用虚拟按键）
        // Example: a 1080x2340 display gives 1080. With an aspect ratio of 16/9 the height is 1080
        // / 1.777... = 607.5, truncated to 607.
        val screenShortEdge = if (realSize.x > realSize.y) realSize.y else realSize.x

        setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (screenShortEdge / ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)).toInt())
    }

    private fun setVideoRenderContainerLayoutParams(width: Int, height: Int) {
        // The existing params are changed and then reassigned, so the view requests a new layout.
        val layoutParams = flCommonVideoRenderContainerContainer.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        flCommonVideoRenderContainerContainer.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // onStop destroyed the preview, so a return in the middle of adjustment (tag 1) has to
        // restart it.
        if (btnStartAuto.tag == 1) {
            showVideoLoading()
            showVideoView()
            mLiveViewModel.setEnableLowPower(false)
            mLiveViewModel.startLiveView(failureBlock = {
                commonLivePlayBackFailureTipsUi(it)
            })
        }
    }

    private fun observe() {
        // A null value matches neither branch and leaves the loading overlay unchanged.
        mLiveViewModel.showVideoLoadingLiveData.observe(this, Observer {
            if (it == true) {
                showVideoLoading()
            } else if (it == false) {
                dismissVideoLoading()
            }
        })
        mTUTKViewModel?.queryDetectSensitivityDataMD?.observe(this) {
            // Ends the progress dialog opened by onAutoAdjustSuccess, on every emission including
            // null.
            closeProgressLoading()
            if (it == null) return@observe
            // A null status marks a plain query result. The scope is drawn with it, using the
            // defaults 1, 10 and 0, and the result is cached for autoAdjust and the failure
            // branch. Example: range 5, max 10, min 0 places the marker halfway.
            if (it.status == null) {
                scopeView.setProgress(
                    it.sensitivityRang?.toInt() ?: 1,
                    it.valueMax?.toInt() ?: 10,
                    it.valueMin?.toInt() ?: 0
                )
                mEventDetectViewModel.mSensitivityBean = it
                return@observe
            }
            if (it.status == (2).toByte()) {
                // The status is reset on the held object itself, so if LiveData delivers the same
                // value again, neither branch fires a second time.
                it.status = 0
                onAutoAdjustSuccess()
            } else if (it.status == (3).toByte()) {
                // Failure puts the tag in state 3 and enables the button again with its normal
                // background.
                it.status = 0
                scopeView.stopAnim()
                btnStartAuto.tag = 3
                btnStartAuto.isEnabled = true
                btnStartAuto.setBackgroundResource(R.drawable.bg_common_button)
                showTopToastError(getString(R.string.key_ipcSettings_event_motion_sensitivity_auto_failed_tips))
            }
        }
    }

    private fun handClick() {
        btnStartAuto.setSafeOnClickListener {
            // Tag 1 needs no branch because autoAdjust disables the button while adjusting.
            when (btnStartAuto.tag as Int) {
                0 -> {// 执行自动适配
                    autoAdjust()
                }
                2 -> { // 自适应成功
                    onAutoAdjustSuccess()
                }
                3 -> {
                    tvAutoDesc.setDesc01(getString(R.string.key_ipcSettings_event_motion_sensitivity_auto_failed_tips))
                    mEventDetectViewModel.mSensitivityBean?.let {
                        // Redraws the cached values, with every missing field falling back to 0.
                        scopeView.setProgress(it.sensitivityRang?.toInt() ?: 0, it.valueMax?.toInt() ?: 0, it.valueMin?.toInt() ?: 0)
                    }
                }
            }
        }
        // Resets the tag and label before leaving, so the button is back in its idle state.
        tvCustomSetting.setSafeOnClickListener {
            btnStartAuto.tag = 0
            btnStartAuto.text = getString(R.string.key_ipcSettings_event_motion_sensitivity_auto_start)
            toManual()
        }
        tvSettingHelp.setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(requireContext(), "default", "auto_adjust_motion_detection")
        }
        // Opens the lens-switch screen for this device's pid from the privacy overlay.
        cvCommonVideoRenderContainerPrivacySetting.onClick {
            ARouter.getInstance()
                .build("/device_setting_lens_switch/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .navigation()
        }
        // Hides the refresh overlay and restarts the preview with low power off, just as
        // autoAdjust does.
        cvCommonVideoRenderContainerReload.onClick {
            llCommonVideoRenderContainerVideoRefresh.visibility = View.GONE
            mLiveViewModel.setEnableLowPower(false)
            mLiveViewModel.startLiveView(failureBlock = {
                commonLivePlayBackFailureTipsUi(it)
            })
        }
    }

    /**
     * Stops the animation and re-queries motion sensitivity. The result, with a null status, is
     * drawn by the observer and closes the progress dialog. The scope is locked, and the click
     * listener is replaced, so after this the button only navigates up and the tag switch no
     * longer runs.
     */
    private fun onAutoAdjustSuccess() {
        scopeView.stopAnim()
        showProgressLoading()
        mTUTKViewModel?.qryDetectionSensitivity(EVENT_PROPERTY.EVENT_PROPERTY_MOTIOM.value.toByte())
        tvAutoDesc.setDesc01(getString(R.string.key_ipcSettings_event_motion_sensitivity_auto_success_tips))
        tvCustomSetting.visibility = View.GONE
        scopeView.enableScope(false)
        btnStartAuto.text = getString(R.string.key_common_complete)
        btnStartAuto.isEnabled = true
        btnStartAuto.setBackgroundResource(R.drawable.bg_common_button)
        btnStartAuto.setSafeOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun toManual() {
        // The preview is decoded only on this screen, so it is torn down before the fragment is
        // left.
        mLiveViewModel.quitDecode()
        mLiveViewModel.destroyLiveView()
        // Sends 0 for the current sensitivity type, as the counterpart of the 1 sent by
        // autoAdjust.
        mTUTKViewModel?.setDetectionSensitivityAuto(
            mEventDetectViewModel.mSensitivityType.toByte(),
            0
        )
        findNavController().navigateUp()
    }

    private fun autoAdjust() {
        showVideoLoading()
        // Tag 1 and the disabled button stop any second start until the observer reports status 2
        // or 3.
        btnStartAuto.tag = 1
        btnStartAuto.text = getString(R.string.key_ipcSettings_event_motion_sensitivity_auto_doing)
        btnStartAuto.isEnabled = false
        btnStartAuto.setBackgroundResource(R.drawable.bg_common_button_disable)
        // Clears the title and the other description lines so that only the in-progress text is
        // shown.
        tvAutoDesc.setTitleText("")
        tvAutoDesc.setDesc01(getString(R.string.key_ipcSettings_event_motion_sensitivity_auto_doing_desc))
        tvAutoDesc.setDesc02("")
        tvAutoDesc.setDesc03("")
        tvAutoDesc.setDesc04("")
        scopeView.visibility = View.VISIBLE
        scopeView.enableScope(false)
        // Starts from the cached values, or from 0, 10 and 0 when nothing has been queried yet.
        scopeView.setProgress(mEventDetectViewModel.mSensitivityBean?.sensitivityRang?.toInt() ?: 0,
                mEventDetectViewModel.mSensitivityBean?.valueMax?.toInt() ?: 10,
                mEventDetectViewModel.mSensitivityBean?.valueMin?.toInt() ?: 0)
        // The 2000 ms animation matches the delay in the coroutine below.
        scopeView.startAnim(2000)
        // 开始连接
        mLiveViewModel.setEnableLowPower(false)
        mLiveViewModel.startLiveView(failureBlock = {
            commonLivePlayBackFailureTipsUi(it)
        }, successBlock = {
            ViseLog.i("LiveView启动成功")
        })
        showVideoView()
        // The start command goes out only after the preview has been asked to start and 2000 ms
        // have passed.
        launch {
            delay(2000)
            mTUTKViewModel?.setDetectionSensitivityAuto(
                    mEventDetectViewModel.mSensitivityType.toByte(),
                    1
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the decoder and the live session whenever the screen is no longer visible.
        mLiveViewModel.quitDecode()
        mLiveViewModel.destroyLiveView()
        // Brings back the guide image, so onResume shows the surface again only when the tag is 1.
        showGuideBackground()
    }

    private fun deviceOfflineObserve() {
        mLiveViewModel.deviceOnLineViewMode?.observe(this, androidx.lifecycle.Observer {
            // Zero or more counts as online. A negative value shows the refresh overlay with the
            // raw code in parentheses.
            if (it >= 0) {
                llCommonVideoRenderContainerVideoRefresh.visibility = View.GONE
            } else {
                llCommonVideoRenderContainerVideoRefresh.visibility = View.VISIBLE
                tvCommonVideoRenderContainerOfflineErrorCode.text = "($it)"
                // -20015, a failed connection, is shown as a playback failure and any other
                // negative value as offline. Either way the session is disconnected, and the
                // refresh overlay lets the user reload.
                if (it == -20015) { // 连接失败
                    tvCommonVideoRenderContainerOffline.text = getString(R.string.key_liveview_play_fail_tips)
                } else {
                    tvCommonVideoRenderContainerOffline.text = getString(R.string.key_liveview_offline_title)
                }
                mLiveViewModel.disconnect()
            }
        })
    }

    private fun commonLivePlayBackFailureTipsUi(errorCode: Int?) {
        // Posts to the UI thread, so it can be called from any thread. Nothing happens once the
        // activity is gone.
        activity?.runOnUiThread {
            val playBackFailure = (errorCode == -20015) || (errorCode == "-860503".toInt())
            // The codes -20015, the parsed "-860503" and -1 show the play-failure text. Any other
            // value, null included, shows the offline title. Example: a null code shows "(null)".
            val playBackFailureTips = playBackFailure || (errorCode == -1)
            if (playBackFailureTips) {
                tvCommonVideoRenderContainerOffline.text = getString(R.string.key_liveview_play_fail_tips)
            } else {
                tvCommonVideoRenderContainerOffline.text = getString(R.string.key_liveview_offline_title)
            }
            llCommonVideoRenderContainerVideoRefresh.visibility = View.VISIBLE
            tvCommonVideoRenderContainerOfflineErrorCode.text = "($errorCode)"
        }
    }

    private fun privacyObserve() {
        mLiveViewModel.privacyStatusLiveData.observe(this, Observer {
            // A privacy byte of 0 hides the overlay. Any other value shows it with a fixed code
            // label.
            if (it == (0).toByte()) {
                llCommonVideoRenderContainerVideoPrivacy.visibility = View.GONE
            } else {
                tvCommonVideoRenderContainerPrivacyCode.text = "(-860501)"
                tvCommonVideoRenderContainerPrivacyCode.visibility = View.VISIBLE
                llCommonVideoRenderContainerVideoPrivacy.visibility = View.VISIBLE
            }
        })
    }

    private fun showVideoLoading() {
        flCommonVideoRenderLoadingContainer.visibility = View.VISIBLE
        val rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        // A linear interpolator gives a steady speed, and the two rings turn in opposite
        // directions.
        rotateAnimation.interpolator = LinearInterpolator()
        ivCommonVideoRenderLoadingCircleOutSide.startAnimation(rotateAnimation)

        val rotateAnimation2 = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        rotateAnimation2.interpolator = LinearInterpolator()
        ivCommonVideoRenderLoadingCircleInSide.startAnimation(rotateAnimation2)
    }

    private fun dismissVideoLoading() {
        // Animations are cleared before hiding, so they do not keep running on views that are
        // gone.
        ivCommonVideoRenderLoadingCircleInSide.clearAnimation()
        ivCommonVideoRenderLoadingCircleOutSide.clearAnimation()
        flCommonVideoRenderLoadingContainer.visibility = View.GONE
    }

    private fun showGuideBackground() {
        // INVISIBLE keeps the surface's layout space, so the container does not collapse while the
        // guide image shows.
        flCommonVideoRenderContainerSurface.visibility = View.INVISIBLE
        ivCommonVideoRenderContainerDefaultSrc.setImageResource(R.mipmap.ic_device_setting_ex_motion_detect_sensitivity_guide)
    }

    private fun showVideoView() {
        flCommonVideoRenderContainerSurface.visibility = View.VISIBLE
    }


}
