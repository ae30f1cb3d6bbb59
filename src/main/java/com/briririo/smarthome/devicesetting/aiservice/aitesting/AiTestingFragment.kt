/*
 * Runs an AI detection test on a device while showing its live video, and lets the user tune
 * sensitivity, choose test objects and leave. initData takes the device from the activity intent
 * and builds an activity-scoped AiTestingViewModel and a BaseLiveViewViewModel. It then attaches
 * observers, wakes the device if its model supports it, and loads AI abilities and test
 * parameters. After a 200 ms delay it starts the live view, and the success callback switches the
 * test on. Returning in onResume (after the first), unhiding, or tapping the reload card
 * re-initialises the video and starts the test again, while onPause tears the live view down. Back
 * and the complete button send a stop first when mCurrentTestingStatus is 1, then destroy the live
 * view and finish the activity.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import android.graphics.Point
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.aiservice.aitesting.adapter.AiTestingListAdapter
import com.briririo.smarthome.devicesetting.databinding.FragmentAiTestingBinding
import com.briririo.smarthome.eventbus.EvFinishInstallGuideActivity
import com.briririo.smarthome.manager.DoorBellMainNetWorkSource
import com.vlog.ViseLog

import java.util.HashMap

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

class AiTestingFragment : BaseFragment() {

    /**
     * Navigation arguments; only processType is read, once, in initData.
     */
    private val mArgs: AiTestingFragmentArgs by navArgs()
    /**
     * Assigned only inside initData when the intent carries a DeviceModel; onBackPressed checks
     * isInitialized before touching it.
     */
    lateinit var aiTestingViewModel: AiTestingViewModel
    private lateinit var mAdapter: AiTestingListAdapter
    /**
     * Portrait screen size: mScreenWidth always holds the shorter side and mScreenHeight the
     * longer one.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0
    private var mLiveViewModel: BaseLiveViewViewModel? = null
    /**
     * The first count entries of the test info's ability array; the whole list is sent back with
     * an index when a list item is tapped.
     */
    private var mTestingObjectArray: List<APP_AI_ABILITY>? = null
    /**
     * Set true after reIntVideo's reload succeeds and false after onPause tears the video down;
     * only read for a log line in checkAiAbility.
     */
    var mVideoPlaying = false
    /**
     * Skips the first onResume, because initData has already started the video; later resumes must
     * rebuild it since onPause destroyed it.
     */
    private var isCreate = true
    /**
     * 1 hides the complete button; 2 makes angle adjustment navigate inside the graph and makes
     * completion post EvFinishInstallGuideActivity; other values open the install guide through
     * ARouter.
     */
    var mProcessType = 1
    var mDeviceModel: DeviceModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_ai_testing
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        mProcessType = mArgs.processType
        mDeviceModel =
            activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as? DeviceModel
        mDeviceModel?.let {
            // Scoped to the activity, so fragments that ask requireActivity for this class share
            // one instance.
            aiTestingViewModel = ViewModelProvider(
                requireActivity(),
                AiTestingFactory(it)
            )
                .get(AiTestingViewModel::class.java)
            mBaseViewModel = aiTestingViewModel
            // Starts at 0, so back and complete do not send a stop request until the device
            // reports status 1.
            aiTestingViewModel.mCurrentTestingStatus = 0.toByte()
            mLiveViewModel = BaseLiveViewViewModel(it)
            // The observers are attached before any request below is made.
            observe()
            deviceOfflineObserve()
            mAdapter = AiTestingListAdapter(requireContext())
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.rvAiTestObjectList).apply {
                layoutManager = linearLayoutManager
                adapter = mAdapter
            }

            wakeLowBatteryDevice(mDeviceModel?.pid ?: "",mDeviceModel?.modelCode)
            // Puts the AI_BODY ability into the binding; if several entries share that type, the
            // last one wins.
            checkAiAbility {
                it.forEach { appAiAbility ->
                    if (appAiAbility.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value) {
                        if (mBaseBinding is FragmentAiTestingBinding) {
                            (mBaseBinding as FragmentAiTestingBinding).aiAbility = appAiAbility
                        }
                    }
                }
            }
            aiTestingViewModel.requestGetAiTestParameter()

            ViseLog.i("--mLiveViewModel:${mLiveViewModel}--")

            // screen size in portrait orientation
            val point = Point()
            // getRealSize reports the current orientation, so the sides are swapped below; e.g.
            // 2400x1080 in landscape gives width 1080 and height 2400.
            requireContext().windowManager.defaultDisplay.getRealSize(point)
            if (point.x > point.y) {
                mScreenWidth = point.y
                mScreenHeight = point.x
            } else {
                mScreenWidth = point.x
                mScreenHeight = point.y
            }
            //设置渲染窗口的大小
            val aspectRatio = ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            //按高宽比，算出视频区域实际高度
            val height = (mScreenWidth / aspectRatio).toInt()
            setVideoRenderContainerLayoutParams(width, height)
            mLiveViewModel?.init(
                CTextureView(requireContext()),
                requireView().findViewById(R.id.flCommonVideoRenderContainerSurface) as ViewGroup
            )
            // Waits 200 ms, then starts the live view; startAiTest runs only from the success
            // callback of startLiveView.
            launch {
                delay(200)
                liveViewReload {
                    ViseLog.d("----liveViewReload success----")
                    startAiTest()
                }

            }
            handClick()

        }
        // Runs even when no device was found.
        if (mProcessType == 1) {
            requireView().findViewById<Button>(R.id.btnComplete).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (isCreate) {
            isCreate = false
        } else {
            // Resuming after a pause: wake the device again and rebuild the video destroyed in
            // onPause.
            wakeLowBatteryDevice(mDeviceModel?.pid ?: "",mDeviceModel?.modelCode)
            launch {
                ViseLog.i("--mLiveViewModel:${mLiveViewModel}--")
                delay(200)
                reIntVideo()
            }
        }
    }

    /**
     * Returns at once for models without wake-up support; otherwise it sends the user token, the
     * pid and wakeType "2" from a coroutine and ignores the result.
     */
    fun wakeLowBatteryDevice(devicePid: String,modelCode:String?) {
        if (!ModelCodeUtil.Function.supportWakeUp(modelCode)){
            return
        }
        val map = HashMap<String, String>()
        map.put("token", Session.getCurrentUserToken())
        map.put("devicePid", devicePid)
        map.put("wakeType", "2")

        launch {
            DoorBellMainNetWorkSource.instance.wakeLowBatteryDevice(map)
        }
    }

    /**
     * Only the transition to visible rebuilds the video, 200 ms later; hiding does nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ViseLog.i("--onHiddenChanged: $hidden --")
        if (!hidden) {
            launch {
                delay(200)
                reIntVideo()
            }
        }

    }

    /**
     * Passes null as the view to reInit. The callback hides the play overlay, restarts the stream,
     * marks it playing and asks the device to start the test.
     */
    private fun reIntVideo() {
        mLiveViewModel?.reInit(
            null,
            requireView().findViewById(R.id.flCommonVideoRenderContainerSurface) as ViewGroup
        ) {
            ViseLog.d("----LiveViewModel.reInit----")
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility =
                View.GONE
            liveViewReload {
                mVideoPlaying = true
                ViseLog.d("----liveViewReload success----")
                startAiTest()
            }
        }
    }

    /**
     * Shows the loading overlay, resets switchResolutionLiveData to -1 and turns low power off
     * before starting. Failures go to commonLivePlayBackFailureTipsUi, and block runs only on
     * success.
     */
    fun liveViewReload(
        block: (() -> Unit)? = null
    ) {
        showVideoLoading()
        mLiveViewModel?.switchResolutionLiveData?.value = (-1).toByte()
        mLiveViewModel?.setEnableLowPower(false)
        mLiveViewModel?.startLiveView(null, ::commonLivePlayBackFailureTipsUi) {
            block?.invoke()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing always destroys the live view; resume and unhide build it again.
        destroyLiveView() {
            mVideoPlaying = false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Always returns true, so the fragment handles back itself. With a running test (status 1) the
     * activity finishes only after the stop request completes; otherwise it finishes at once.
     */
    override fun onBackPressed(): Boolean {
        if (::aiTestingViewModel.isInitialized && aiTestingViewModel.mCurrentTestingStatus == 1.toByte()) {
            showProgressLoading()
            aiTestingViewModel.requestSetAiTestStatus(0.toByte()) {
                ViseLog.i("关闭Ai测试了")
                // finish runs right after destroyLiveView is called, without waiting for its
                // callback.
                destroyLiveView {
                }
                requireActivity().finish()
            }
        } else {
            destroyLiveView {
            }
            requireActivity().finish()
        }

        return true
    }

    /**
     * Stops decoding before destroying the live view; block runs from destroyLiveView's callback.
     */
    private fun destroyLiveView(block: () -> Unit) {
        mLiveViewModel?.quitDecode()
        mLiveViewModel?.destroyLiveView() {
            block()
        }
    }

    private fun handClick() {
        // The play icon restarts the stream but, unlike reIntVideo, does not start the AI test.
        requireView().findViewById<View>(R.id.ivCommonVideoRenderContainerVideoPlay).onClick {
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility =
                View.GONE
            launch {
                liveViewReload() {
                    ViseLog.d("----liveViewReload success----")
                }
            }
        }
        requireView().findViewById<SignSeekBar>(R.id.sensitivitySeekBar)?.run {
            setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(seekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean){
                }

                // Acts only on release: the slider value becomes the AI_BODY duration, e.g.
                // progress 5 gives FWUnsignedChar(5). The loading shown here is closed by the
                // setAiAbilityParamsDataMD observer.
                override fun getProgressOnActionUp(seekBar: SignSeekBar?, progress: Int, progressFloat: Float) {
                    showProgressLoading()
                    //更改灵敏度
                    checkAiAbility {
                        it.forEach {
                            if (it.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value) {
                                it.duration = FWUnsignedChar(progress.toShort())
                                aiTestingViewModel.setAiAbilityParams(it)
                            }
                        }
                    }
                }

                override fun getProgressOnFinally(seekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

                }
            })
        }
        // The live view is torn down before leaving, in both navigation branches.
        requireView().findViewById<View>(R.id.btnAdjustAngle).setSafeOnClickListener {
            destroyLiveView {
                if (mProcessType == 2) {
                    findNavController().navigate(AiTestingFragmentDirections.actionAiTestingFragmentToAdjustGuideFragment2(true))
                } else {
                    mDeviceModel?.let {
                        ARouter.getInstance().build("/install_guide/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", it.pid)
                            .withInt("processType",mProcessType)
                            .navigation()
                    }

                }

            }
        }
        requireView().findViewById<View>(R.id.btnComplete).setSafeOnClickListener {
            if (mProcessType == 2) {
                // Posted before the stop request, so it goes out whatever the request returns.
                EventBus.getDefault().post(EvFinishInstallGuideActivity())
            }
            // Unlike back, finish waits for destroyLiveView's callback here.
            if (aiTestingViewModel.mCurrentTestingStatus == 1.toByte()) {
                showProgressLoading()
                aiTestingViewModel.requestSetAiTestStatus(0.toByte()) {
                    ViseLog.i("关闭Ai测试了")
                    destroyLiveView {
                        requireActivity().finish()
                    }
                }
            } else {
                destroyLiveView {
                    requireActivity().finish()
                }
            }
        }

        // Taps are ignored until mAiTestingInfoMD has filled mTestingObjectArray; the request
        // carries the whole list plus the tapped index.
        mAdapter.setItemBlock { appAiAbility: APP_AI_ABILITY, i: Int ->
            ViseLog.e(appAiAbility)
            ViseLog.e(i)
            mTestingObjectArray?.let {
                showProgressLoading()
                aiTestingViewModel.requestSetAiTestParameter(it, i)
            }

        }
        requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerReload).setOnClickListener {
            reIntVideo()
        }

    }

    /**
     * EventBus subscriber, registered in initData and unregistered in onDestroyView. It copies
     * duration and enable into every cached ability of the same type, including the ones observe()
     * posts.
     */
    @Subscribe
    fun onAiAbilityChange(aiAbilityBean: APP_AI_ABILITY) {

        aiTestingViewModel.qryAiAbilityDataMD.value?.let { list ->
            list.forEach {
                if (aiAbilityBean.type.value == it.type.value) {
                    it.duration = aiAbilityBean.duration
                    it.enable = aiAbilityBean.enable
                }
            }
        }
    }

    /**
     * Runs block on cached abilities. If the cache is null or empty (`?.isEmpty() != false` is
     * true for both), it observes the LiveData, shows the video loading overlay and queries the
     * device. It then runs block on the first non-null value.
     */
    private fun checkAiAbility(block: (List<APP_AI_ABILITY>) -> Unit) {
        if (aiTestingViewModel.qryAiAbilityDataMD.value?.isEmpty() != false) {
            aiTestingViewModel.qryAiAbilityDataMD.observe(this) {
                if (isHidden) {
                    return@observe
                }
                if (mVideoPlaying) {
                    ViseLog.i("qryAiAbilityDataMD")
                }
                if (it != null) {
                    block(it)
                    // Removes every observer this fragment has on qryAiAbilityDataMD, not only
                    // this one, so block runs once per call.
                    aiTestingViewModel.qryAiAbilityDataMD.removeObservers(this)
                }
            }
            showVideoLoading()
            aiTestingViewModel.qryAiAbilitys()
        } else {
            // Non-empty cache: block runs synchronously and no query is sent.
            block(aiTestingViewModel.qryAiAbilityDataMD.value!!)
        }

    }

    /**
     * Requests status 1; the reported status reaches mCurrentTestingStatus through
     * mAiTestingStatusMD.
     */
    fun startAiTest() {
        //等待开启AI测试
        aiTestingViewModel.requestSetAiTestStatus(1.toByte()) {
            ViseLog.i("开启Ai测试了")
        }
    }

    private fun observe() {
        // false only closes the loading. On true, the AI_BODY ability is posted on EventBus and
        // the list is stored under the device id. While the cache is non-empty, checkAiAbility
        // runs this block at once on the cached list.
        aiTestingViewModel.setAiAbilityParamsDataMD.observe(this) {
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            if (!it) {
                return@observe
            }
            //重新取值AI能力
            checkAiAbility{
                 it.forEach { aiAbility ->
                  if (aiAbility.type.value.toInt() == EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value) {
                      EventBus.getDefault().post(aiAbility)
                  }
                }
                mDeviceModel?.let {model ->
                    MKSettingUtil.putAiAbilityInfoList(model.deviceId,it)
                }
            }
        }
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this) {
            //如果当前Frgment隐藏，不更新界面，那么返回
            if (isHidden) {
                return@observe
            }
            // null leaves the loading overlay as it is.
            when (it) {
                true -> {
                    showVideoLoading()
                }
                false -> {
                    ViseLog.i("showVideoLoadingLiveData")
                    dismissVideoLoading()
                }
                else -> {

                }
            }
        }
        mLiveViewModel?.privacyStatusLiveData?.observe(this) {
            //如果当前Frgment隐藏，不更新界面，那么返回
            if (isHidden) {
                return@observe
            }
            ViseLog.i("privacyStatusLiveData")
            // Only a value equal to 0 counts as open; null or any other value shows the privacy
            // overlay with its code.
            val isOpen = (it?.compareTo(0) == 0)
            if (isOpen) {
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility =
                    View.GONE
                requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerPrivacySetting).visibility =
                    View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoPrivacy).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).text =
                    "(-860501)"
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerPrivacyCode).visibility =
                    View.VISIBLE
                requireView().findViewById<CardView>(R.id.cvCommonVideoRenderContainerPrivacySetting).visibility =
                    View.GONE
            }
        }

        // The only place where a device-reported status reaches mCurrentTestingStatus, which back
        // and complete consult.
        aiTestingViewModel.mAiTestingStatusMD.observe(this) {
            //如果当前Frgment隐藏，不更新界面，那么返回
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            ViseLog.d("AiTestingStatus:$it")
            aiTestingViewModel.mCurrentTestingStatus = it
        }

        aiTestingViewModel.mAiTestingInfoMD.observe(this) {
            //如果当前Frgment隐藏，不更新界面，那么返回
            if (isHidden) {
                return@observe
            }
            closeProgressLoading()
            // Keeps the first count entries; count must not exceed the array length, or subList
            // throws.
            mTestingObjectArray = it.ability.toList().subList(0, it.count.value.toInt())
            ViseLog.d(mTestingObjectArray)
            // The adapter gets its own sublist built from the same data.
            mAdapter.list = it.ability.toList().subList(0, it.count.value.toInt())
            requireView().findViewById<LinearLayout>(R.id.contentPanel).visibility = View.VISIBLE
        }
    }

    private fun lowPowerLiveViewTimerObserve() {
        mLiveViewModel?.lowPowerLiveTimeoutMD?.observe(this) {
            closeProgressLoading()
            mLiveViewModel?.destroyLiveView()
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility =
                View.VISIBLE
        }

    }

    /**
     * Whatever status arrives, the cached test status is reset to 0, so leaving afterwards sends
     * no stop request.
     */
    private fun deviceOfflineObserve() {
        mLiveViewModel?.deviceOnLineViewMode?.observe(this) {
            //如果当前Frgment隐藏，不更新界面，那么返回
            if (isHidden) {
                return@observe
            }
            aiTestingViewModel.mCurrentTestingStatus = 0.toByte()//离线就关闭测试
            ViseLog.i("Offline status from p2p libcore$it")
            deviceOfflineStatus(it)
        }
    }

    private fun deviceOfflineStatus(it: Int) {
        // Zero or positive means online. A negative value shows the refresh panel with the code,
        // e.g. "(-20015)" with the play-fail text, or another code with the offline title, and
        // then disconnects.
        val isOnline = it >= 0
        if (isOnline) {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.GONE
        } else if (!isOnline) {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text =
                "($it)"
            if (it == -20015) {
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
     * Posts to the UI thread. -20015, -860503 and -1 show the play-fail text and any other status
     * shows the offline title; the refresh panel shows "(status)", e.g. "(null)" for null.
     */
    fun commonLivePlayBackFailureTipsUi(status: Int?) {
        activity?.runOnUiThread {
            val errorCodeOfPlayB17DeviceOffline =
                when (status) {
                    -20015,
                    "-860503".toInt() -> {
                        true
                    }
                    else -> {
                        false
                    }
                }

            val canRefresh = errorCodeOfPlayB17DeviceOffline || status == -1

            if (canRefresh) {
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
     * Only the outer container is resized; the width passed from initData is MATCH_PARENT.
     */
    private fun setVideoRenderContainerLayoutParams(w: Int, h: Int) {
        val layoutParams =
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams
        layoutParams.width = w
        layoutParams.height = h
        requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).layoutParams =
            layoutParams
    }


    //    视频加载动画
    private fun showVideoLoading() {
        // Shows the overlay and spins the outer ring clockwise and the inner ring
        // counter-clockwise at constant speed; a second call restarts both animations.
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility =
            View.VISIBLE
        //---初始化动画
        var circle_clock_wise =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        circle_clock_wise.interpolator = LinearInterpolator()//匀速旋转
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(
            circle_clock_wise
        )

        var circle_anticlock_wise =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        circle_anticlock_wise.interpolator = LinearInterpolator()//匀速旋转
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(
            circle_anticlock_wise
        )
    }

    /**
     * Besides stopping both rings and hiding the overlay, it also makes the live container
     * visible.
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
}
