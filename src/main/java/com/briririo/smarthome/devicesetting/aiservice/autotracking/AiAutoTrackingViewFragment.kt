/*
 * Shows a device's live camera view on the AI auto-tracking screen and, once video is playing,
 * loads the device's AI testing parameters and status. initData reads the device from the activity
 * intent, sizes the video container from the screen's shorter side and the model's aspect ratio,
 * and wires up observers. onResume starts live view through liveViewReload and onPause destroys
 * it. Live-data callbacks switch between the loading spinner, the privacy overlay and the
 * offline/failure overlay. The two AI view models are activity-scoped, so the screen index written
 * in onHiddenChanged can be read by other fragments of the same activity.
 */
package com.briririo.smarthome.devicesetting.aiservice.autotracking

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.aiservice.aitesting.AiTestingFactory
import com.briririo.smarthome.devicesetting.aiservice.aitesting.AiTestingViewModel
import com.vlog.ViseLog

import org.jetbrains.anko.windowManager
import org.jetbrains.anko.sdk27.coroutines.onClick

class AiAutoTrackingViewFragment: BaseFragment() {

    private lateinit var aiAutoTrackingViewModel: AiAutoTrackingViewModel
    private lateinit var aiTestingViewModel: AiTestingViewModel

    private lateinit var mDeviceModel: DeviceModel

    private var mLiveViewModel: BaseLiveViewViewModel? = null
    /**
     * Shorter display side; mScreenHeight holds the longer one, whatever the current orientation.
     */
    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    /**
     * Last status byte received from aiTestingViewModel.mAiTestingStatusMD.
     */
    private var mCurrentTestingStatus: Byte = 0

    /**
     * Replaced with the ability list on every mAiTestingInfoMD emission; null until the first one.
     */
    private var mTestingObjectArray:List<APP_AI_ABILITY>? = null

    override fun layoutId(): Int {
        return R.layout.fragment_ai_auto_tracking_view
    }

    override fun initData() {
        // Precondition: the hosting activity's intent must carry the device under this key,
        // otherwise the cast throws.
        mDeviceModel = activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        // Scoping to requireActivity() means sibling fragments in the same activity receive these
        // same view-model instances.
        aiAutoTrackingViewModel = ViewModelProvider(requireActivity(),AiAutoTrackingFactory(mDeviceModel)).get(AiAutoTrackingViewModel::class.java)
        aiTestingViewModel = ViewModelProvider(requireActivity(), AiTestingFactory(mDeviceModel)).get(
            AiTestingViewModel::class.java)
        mBaseViewModel = aiTestingViewModel

        // Built directly rather than through a provider, so each initData call gets a fresh
        // instance not shared with other fragments.
        mLiveViewModel = BaseLiveViewViewModel(mDeviceModel)

        //初始化屏幕宽携带
        val point = Point()
        requireContext().windowManager.defaultDisplay.getRealSize(point)
        // Example: a 2400x1080 display in landscape gives mScreenWidth 1080 and mScreenHeight
        // 2400.
        if (point.x > point.y) {
            mScreenWidth = point.y
            mScreenHeight = point.x
        } else {
            mScreenWidth = point.x
            mScreenHeight = point.y
        }

        val videoRenderSurface = CTextureView(requireContext())
        // The height follows the width's aspect ratio; for example, 1080 divided by a ratio of 2
        // gives a 540-pixel container.
        val videoRenderContainerHeight = mScreenWidth / ModelCodeUtil.Function.getAspectRatio(mDeviceModel.modelCode)
        setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoRenderContainerHeight.toInt())
        mLiveViewModel?.init(videoRenderSurface, requireView().findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface))

        observe()

        deviceOfflineObserve()

        // The reload button hides the refresh overlay before restarting, so a new failure can show
        // it again.
        requireView().findViewById<View>(R.id.cvCommonVideoRenderContainerReload).onClick {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.GONE
            liveViewReload()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume because onPause destroys the live view.
        liveViewReload()
    }

    private fun liveViewReload(block: (() -> Unit)? = null) {
        showVideoLoading()
        // Resets switchResolutionLiveData to -1 before every start.
        mLiveViewModel?.switchResolutionLiveData?.value = (-1).toByte()
        // On failure the status code goes to the tips UI; on success the optional block runs, and
        // both callers in this class pass none.
        mLiveViewModel?.startLiveView(failureBlock = { status ->
            commonLivePlayBackFailureTipsUi(status)
        }, successBlock = {
            block?.invoke()
        })
    }

    override fun onPause() {
        super.onPause()
        mLiveViewModel?.destroyLiveView()
    }


    private fun observe(){

        // True shows the spinner, false hides it and fetches AI data, and null matches no branch,
        // so it is ignored.
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this) {
            when {
                it == true -> {
                    showVideoLoading()
                }

                it == false -> {
                    dismissVideoLoading()

                    //直播成功后要获取一下状态以便赋值给UI
                    aiTestingViewModel.requestGetAiTestParameter()
                    // Runs on every false emission, so each successful reload fetches the
                    // parameters and status again.
                    aiTestingViewModel.requestGetAiTestStatus()


                }
            }
        }

        mLiveViewModel?.privacyStatusLiveData?.observe(this) {
            // The spinner is dismissed for any privacy value, including null.
            dismissVideoLoading()
            // Only 0 hides the privacy overlay; null or any other value shows it with the fixed
            // code text, and the settings card stays hidden in both cases.
            if (it != null && it == 0.toByte()) {
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility = View.GONE
                requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerPrivacySetting).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).text = "(-860501)"
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).visibility = View.VISIBLE
                requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerPrivacySetting).visibility =
                    View.GONE
            }
        }

        aiTestingViewModel.mAiTestingStatusMD.observe(this){
            closeProgressLoading()
            ViseLog.e(it)
            mCurrentTestingStatus = it
        }

        aiTestingViewModel.mAiTestingInfoMD.observe(this) {
            closeProgressLoading()

            // it.ability is copied into a List, so later changes to the source array do not reach
            // this field.
            mTestingObjectArray = it.ability.toList()
        }
    }

    private fun deviceOfflineObserve() {
        mLiveViewModel?.deviceOnLineViewMode?.observe(this) {
            ViseLog.i("Offline status from p2p libcore${it}")
            deviceOfflineStatus(it)
        }
    }

    fun commonLivePlayBackFailureTipsUi(status: Int?) {
        // If the fragment has no activity, runOnUiThread is never reached and no UI changes.
        activity?.runOnUiThread {
            val apiError = -860503
            // -20015, -860503 and -1 show the play-failure text, and every other value, null
            // included, shows the offline title; for example, a status of -5 shows the offline
            // title with "(-5)", and null shows "(null)".
            if (status == -20015 || status == apiError.toString().toInt()) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_play_fail_tips)
            }else if (status == -1) {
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

    private fun deviceOfflineStatus(status: Int) {
        // Zero or a positive value hides the overlay; any negative value shows it together with
        // the code.
        if (status >= 0) {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "($status)"
            // Only -20015 gets the play-failure text; other negative codes get the offline title.
            if (status == -20015) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text =
                    getString(R.string.key_liveview_offline_title)
            }
            // Disconnects only on a negative status, so the next reload has to reconnect.
            mLiveViewModel?.disconnect()
        }
    }

    private fun setVideoRenderContainerLayoutParams(width: Int, height: Int) {
        // The params are changed and then assigned back, because setting layoutParams triggers a
        // layout pass.
        val lp = requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams
        lp.width = width
        lp.height = height
        requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams = lp
    }

    private fun showVideoLoading() {
        // Two rings spin in opposite directions; the linear interpolator keeps their speed
        // constant instead of easing.
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE
        //渲染动画
        var rotateClockWiseAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        rotateClockWiseAnimation.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide)
            .startAnimation(rotateClockWiseAnimation)
        var rotateAntiClockWiseAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        rotateAntiClockWiseAnimation.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide)
            .startAnimation(rotateAntiClockWiseAnimation)
    }

    private fun dismissVideoLoading() {
        // Stops both ring animations before hiding the loader and reveals the live container.
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerLive).visibility = View.VISIBLE
    }




    /**
     * 当其中任意一个fragment显示时调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only showing the fragment records "AUTO_TRACKING_VIEW" on the shared view model; hiding
        // it leaves the index unchanged.
        if (!hidden){
            aiAutoTrackingViewModel.mCurrentFragmentIndex = "AUTO_TRACKING_VIEW"

        }
    }
}
