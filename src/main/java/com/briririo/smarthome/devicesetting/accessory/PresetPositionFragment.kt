/*
 * Shows a gateway camera's live video beside controls that pan it left or right and save or delete
 * a preset position for a sub-device. initData finds the sub-device pid from whichever host
 * activity is present, looks up its gateway, and builds an activity-scoped settings view model and
 * a live-view model. It then sizes the video area and wires the observers and click listeners.
 * onResume starts the stream and re-queries the preset, and onPause tears the stream down. Save
 * and delete results arriving through LiveData drive the toasts, the progress loader and
 * navigation, and each handled result is reset to null so it is acted on once.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.DialogUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

class PresetPositionFragment: BaseFragment() {

    /**
     * These flags are set by the long-click listeners and cleared on ACTION_UP in the touch
     * listeners, so the stop command (0) is sent only after a continuous turn was started; a short
     * tap never sends it.
     */
    private var isLeftLongClick = false //左转是否是长按
    private var isRightLongClick = false //右转是否是长按

    /**
     * Obtained from a ViewModelProvider scoped to the host activity, so it outlives this
     * fragment's view; it stays null when no gateway model is found, and every use is null-safe.
     */
    var accessorySettingViewModel: AccessorySettingViewModel? = null //传感器viewmodel
    private var mLiveViewModel: BaseLiveViewViewModel? = null //播放viewmodel

    private var mSubDeviceModel: DeviceModel? = null //传感器deviceModel
    private var mDeviceModel: DeviceModel? = null //网关deviceModel
    /**
     * Both are filled from the real display size with the shorter side always in mScreenWidth,
     * whatever the current orientation.
     */
    private var mScreenWidth: Int = 0 //手机屏幕宽度
    private var mScreenHeight: Int = 0 //手机屏幕高度

    override fun layoutId() = R.layout.fragment_preset_position

    override fun initData() {
        //初始化传感器设备model
        var pid = (requireActivity() as? AccessorySettingActivity)?.pid
        (requireActivity() as? PresetPositionActivity)?.pid?.also {
            pid = it
        }
        pid?.also { pid ->
            //子设备model
            mSubDeviceModel = Session.getDeviceModelByPID(pid)
            //网关model
            mDeviceModel =
                Session.getDeviceModelByID(mSubDeviceModel?.gatewayDeviceId.toString())

            //初始化viewModel
            mDeviceModel?.also { deviceModel ->
                accessorySettingViewModel = ViewModelProvider(
                    requireActivity(),
                    AccessorySettingFactory(
                        InjectorUtil.getDeviceSettingRepository(),
                        deviceModel
                    )
                ).get(AccessorySettingViewModel::class.java)
                //播放viewmode
                mLiveViewModel = BaseLiveViewViewModel(deviceModel)
            }

            //手机宽高
            val point =  Point()
            // getRealSize reports the full display size without subtracting the system bars.
            requireContext().windowManager.defaultDisplay.getRealSize(point)
            // Swapping sides keeps width the shorter edge, e.g. a landscape 2340x1080 reading
            // gives width 1080 and height 2340.
            if(point.x > point.y) {
                mScreenWidth = point.y
                mScreenHeight = point.x
            } else {
                mScreenWidth = point.x
                mScreenHeight = point.y
            }
            //为播放界面设置的宽度和高度
            requireContext().also { context ->
                val textureView = CTextureView(context)
                //设置播放界面的高度
                val ratio = ModelCodeUtil.Function.getAspectRatio(mDeviceModel?.modelCode).toFloat()
                // Height is the portrait width divided by the model's aspect ratio and then
                // truncated, e.g. width 1080 with a ratio of 2.0 gives a 540 px tall container.
                setVideoRenderContainerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (mScreenWidth / ratio).toInt())
                //绑定播放model
                mLiveViewModel?.init(
                    textureView,
                    requireView().findViewById(R.id.flCommonVideoRenderContainerSurface) as ViewGroup
                )

                //初始化事件监听
                initObserve()
                //设备上下线监听
                deviceOfflineObserve()
                //初始化点击事件监听
                initClickEvent()

                // The reload card hides the error panel before restarting, so the panel reappears
                // only if the new attempt fails again.
                requireView().findViewById<View>(R.id.cvCommonVideoRenderContainerReload).onClick {
                    requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
                    liveViewReload()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The loader is shown before the stream starts, and the live model's loading LiveData
        // hides it later.
        showVideoLoading()
        mLiveViewModel?.startLiveView()
        // The cached query result, which deletePrePosition reads, is cleared before the preset is
        // requested again for the sub-device pid.
        accessorySettingViewModel?.queryPresetPositionMD?.postValue(null)
        accessorySettingViewModel?.requestQueryPresetPosition(mSubDeviceModel?.pid.toString())
    }

    override fun onPause() {
        super.onPause()
        // The stream is stopped whenever the fragment leaves the foreground; onResume starts a new
        // one.
        mLiveViewModel?.destroyLiveView()
    }

    /**
     * Restarts the stream with a failure callback that shows the error panel; the optional block
     * runs in the completion lambda, and the only caller passes none.
     */
    private fun liveViewReload(block: (() -> Unit)? = null) {
        showVideoLoading()
        //重置分辨率状态
        mLiveViewModel?.switchResolutionLiveData?.value = -1
        mLiveViewModel?.startLiveView(
            null,
            ::commonLivePlayBackFailureTipsUi
        ) {
            block?.invoke()
        }
    }

    /**
     * 监听设备播放失败
     */
    fun commonLivePlayBackFailureTipsUi(status: Int?) {
        // The callback is moved to the UI thread, and nothing is shown once the fragment has no
        // activity.
        activity?.runOnUiThread {
            // These three codes select the play-failure text, and any other value, null included,
            // selects the offline text; the raw value is shown in parentheses, e.g. "(-1)" or
            // "(null)".
            if(status == -20015 || status == -860503 || status == -1) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_offline_title)
            }
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "($status)"
        }
    }

    /**
     * 显示视频Loading
     */
    private fun showVideoLoading() {
        // The two rings spin in opposite directions with linear timing, and fresh animations are
        // loaded on every call; dismissVideoLoading clears both and hides the container.
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE
        val rotateAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        rotateAnimation.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(rotateAnimation)

        val inSideRotateAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.rotate_anticlock_wise
        )
        inSideRotateAnimation.interpolator = LinearInterpolator()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(inSideRotateAnimation)
    }

    /**
     * 取消视频Loading
     */
    private fun dismissVideoLoading() {
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
    }



    /**
     * 初始化事件监听
     */
    private fun initObserve() {

        //监听是否展示播放器的Loading
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this) {
            // The value is a nullable Boolean, so null changes nothing.
            if (it == true) {
                showVideoLoading()
            } else if (it == false) {
                dismissVideoLoading()
            }
        }

        //监听设备隐私模式
        mLiveViewModel?.privacyStatusLiveData?.observe(this) {
            // Privacy byte 0 hides the overlay, and any other value shows it with a fixed code;
            // the settings card stays hidden in both branches.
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

        //监听PTZ状态
        mLiveViewModel?.ptzStatusLiveData?.observe(this) {
            // Only status 1 and 2 produce a toast, and other values are ignored.
            if (it == 1.toByte()) {
                showTopToast(getString(R.string.key_camera_living_ptz_end_turn_left_tips))
            } else if(it == 2.toByte()) {
                showTopToast(getString(R.string.key_camera_living_ptz_end_turn_right_tips))
            }
        }

        //监听保存预置点的数据
        accessorySettingViewModel?.savePresetPositionMD?.observe(viewLifecycleOwner, {
            if (it != null) {
                closeProgressLoading()
                if (it.success) {
                    // A finish event is posted on the default EventBus before the toast; what
                    // reacts to it lies outside this code.
                    EventBus.getDefault().post(EvFinishAfterSuccess())
                    showTopToast(getString(R.string.key_accessorySetting_device_position_save_success))
                    // Only the PresetPositionActivity host navigates back, after a 2000 ms delay
                    // during which the toast stays visible.
                    if(activity is PresetPositionActivity) {
                        launch {
                            delay(2000)
                            activity?.onBackPressed()
                        }
                    }
                } else {
                    showTopToast(it.msg)
                }
                // Resetting to null marks the result consumed, since the null check above skips it
                // on later deliveries.
                accessorySettingViewModel?.savePresetPositionMD?.postValue(null)
            }
        })

        //监听删除预置点的数据
        accessorySettingViewModel?.deletePresetPositionMD?.observe(viewLifecycleOwner, {
            if (it != null) {
                closeProgressLoading()
                if (it.success) {
                    showTopToast(getString(R.string.key_accessorySetting_device_position_delete_success))
                    // A successful delete goes back after 100 ms whatever the host activity is.
                    launch {
                        delay(100)
                        activity?.onBackPressed()
                    }
                } else {
                    showTopToast(it.msg)
                }
                accessorySettingViewModel?.deletePresetPositionMD?.postValue(null)
            }
        })

        //监听查询预置点的数据
        accessorySettingViewModel?.queryPresetPositionMD?.observe(this, {
            if (it != null) {
                if (it.success == true) {
                    (requireActivity() as? AccessorySettingActivity)?.also { accessSettingActivity ->
                        if (it.data != null && it.data?.isNotEmpty() == true) {
                            accessSettingActivity.showRightBtn(R.mipmap.ic_gallery_edit_delect) {
                                //删除预置点
                                deletePrePosition()
                            }
                        } else {
                            accessSettingActivity.showRightBtn(-1) {

                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * 网关设备上下线监听
     */
    private fun deviceOfflineObserve() {
        // Any status of 0 or above hides the error panel; a negative status shows it with the
        // code, where -20015 picks the play-failure text, and then disconnects the stream until
        // the reload card restarts it.
        mLiveViewModel?.deviceOnLineViewMode?.observe(this) { status ->
            if (status >= 0) { //上线
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            } else { //离线
                requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "($status)"
                if (status == -20015) {
                    requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_play_fail_tips)
                } else {
                    requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_offline_title)
                }
                mLiveViewModel?.disconnect()
            }
        }
    }

    /**
     * 初始化点击事件监听
     */
    private fun initClickEvent() {

        //控制左转和右转
        requireView().findViewById<View>(R.id.llPresetPositionTurnLeft).onClick {
            // A tap sends a single turn command; the long-press listeners below send a different
            // code for a continuous turn, which the touch listener stops with 0.
            mLiveViewModel?.rotateLeftOrRight(1, 8)
        }

        //长按开始持续左转
        requireView().findViewById<FloatingActionButton>(R.id.llPresetPositionTurnLeft).setOnLongClickListener {
            mLiveViewModel?.rotateLeftOrRight(8, 8)
            isLeftLongClick = true
            // Returning true consumes the long press, so the click handler does not also fire when
            // the finger lifts.
            true
        }

        requireView().findViewById<View>(R.id.llPresetPositionTurnRight).onClick {
            mLiveViewModel?.rotateLeftOrRight(2, 8)
        }

        //长按开始持续右转
        requireView().findViewById<FloatingActionButton>(R.id.llPresetPositionTurnRight).setOnLongClickListener {
            mLiveViewModel?.rotateLeftOrRight(9, 8)
            isRightLongClick = true
            true
        }

        //保存预置点
        requireView().findViewById<View>(R.id.btSavePresetPosition).setSafeOnClickListener {
            // The loader shown here is closed by the save observer; the request sends the
            // sub-device pid and name as strings, which become "null" when the model is missing.
            showProgressLoading()
            accessorySettingViewModel?.requestSavePresetPosition(
                mSubDeviceModel?.pid.toString(),
                mSubDeviceModel?.deviceName.toString()
            )
        }

        //删除预置点
        requireView().findViewById<View>(R.id.btDeletePresetPosition).setSafeOnClickListener {
            deletePrePosition()
        }

        // The listener returns false so the click and long-click handling still run, and it acts
        // only on ACTION_UP after a long press.
        requireView().findViewById<FloatingActionButton>(R.id.llPresetPositionTurnLeft).setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP && v != null && isLeftLongClick) { // 抬起来停止转动并重置状态
                mLiveViewModel?.rotateLeftOrRight(0, 8)
                isLeftLongClick = false
            }
            false
        }
        requireView().findViewById<FloatingActionButton>(R.id.llPresetPositionTurnRight).setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP && v != null && isRightLongClick) { // 抬起来停止转动并重置状态
                mLiveViewModel?.rotateLeftOrRight(0, 8)
                isRightLongClick = false
            }
            false
        }
    }

    //删除预置点
    fun deletePrePosition(){
        // Nothing happens when no query result is cached or its list is empty; otherwise a confirm
        // dialog is shown.
        accessorySettingViewModel?.queryPresetPositionMD?.value?.data?.also { data ->
            if (data.isNotEmpty()) {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_common_delete_ask_tips),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_delete),
                    object : OnDialogOkCancelListener {
                        // Cancel does nothing here.
                        override fun leftButton() {

                        }

                        override fun rightButton() {
                            // Only the first entry's pid is deleted, and if that pid is null no
                            // request is sent and no loader appears.
                            data[0].pid?.also {
                                pid ->
                                showProgressLoading()
                                accessorySettingViewModel?.requestDeletePresetPosition(pid)
                            }
                        }
                    }
                )
            }
        }
    }


    /**
     * 设置播放器大小
     */
    private fun setVideoRenderContainerLayoutParams(
        width: Int,
        height: Int
    ) {
        // A new LinearLayout.LayoutParams replaces the container's previous params entirely,
        // including any margins.
        val flCommonVideoRenderContainerContainer = requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer)
        flCommonVideoRenderContainerContainer.layoutParams =
            LinearLayout.LayoutParams(width, height)
    }
}
