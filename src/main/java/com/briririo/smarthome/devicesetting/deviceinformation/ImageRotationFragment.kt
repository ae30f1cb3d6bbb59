/*
 * Shows a live video preview of the device next to four image-orientation choices, and sends the
 * picked mode to the device. initData finds the DeviceModel from the host activity's pid, builds
 * the settings view model and a live view model, sizes the video area and wires up clicks and
 * observers. onResume starts the live view and, once it succeeds, asks for the current mode;
 * onPause tears the live view down. mCurrentMode holds the mode the device last reported or
 * confirmed and mSelectMode the one the user picked, and the query and set observers keep the four
 * items in step with both.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseLiveViewViewModel
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentImageRotationBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.windowManager

class ImageRotationFragment : BaseFragment() {
    /**
     * Taken from mBaseBinding in initData and null until then, so every click handler and
     * refreshMode reach the items through safe calls.
     */
    private var binding: FragmentImageRotationBinding? = null
    private var disConnectDialog: MaterialDialog? = null
    private var mDeviceModel: DeviceModel? = null
    private var mLiveViewModel: BaseLiveViewViewModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    /**
     * initData swaps these when needed, so mScreenWidth always holds the shorter screen edge and
     * mScreenHeight the longer one.
     */
    private var mScreenHeight: Int = 0
    private var mScreenWidth: Int = 0

    //镜头翻转  0-正常(不翻转不变造型) 1-水平翻转 2-垂直翻转 3-翻转&造型变化
    private var DEF_MODE_NORMAL = 0
    /**
     * Mode last picked by the user; -99 matches no branch in refreshMode, so no item is checked
     * for it.
     */
    private var mSelectMode: Int = -99
    private val DEF_MODE_HORIZONTAL = 1
    private val DEF_MODE_VERTICAL = 2
    private val DEF_MODE_FLIP_ROTATE = 3
    /**
     * Mode the device last reported or confirmed; because it starts at -99, the first click on any
     * item differs from it and sends a set request.
     */
    private var mCurrentMode: Int = -99

    override fun layoutId() = R.layout.fragment_image_rotation

    override fun initData() {

        (activity as? DeviceSettingActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)
        }?.let {
            this.mDeviceModel = it
        }
        // If the activity is not a DeviceSettingActivity or no model matches its pid, only a log
        // is written and binding and both view models stay null.
        if (this.mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        mDeviceModel?.let {
            mTUTKViewModel = ViewModelProvider(
                this,
                DeviceSettingTUTKFactory(it)
            ).get(DeviceSettingTUTKViewModel::class.java)
        }

        // Binding must be set before handleClick and observe run, since both reach the mode items
        // through it.
        binding = this.mBaseBinding as FragmentImageRotationBinding
        mLiveViewModel = BaseLiveViewViewModel(mDeviceModel!!)

        val screenSize = Point()
        requireContext().windowManager.defaultDisplay.getRealSize(screenSize)
        // Example: a landscape reading of 2400x1080 gives width 1080 and height 2400, the same as
        // a portrait reading.
        if (screenSize.x > screenSize.y) {

            mScreenWidth = screenSize.y
            mScreenHeight = screenSize.x
        } else {
            mScreenWidth = screenSize.x
            mScreenHeight = screenSize.y
        }
        // Width -1 is MATCH_PARENT; height is the short screen edge divided by the model's ratio
        // and truncated, e.g. 1080 / 1.5 gives 720 pixels.
        mDeviceModel?.let {
            val radio = ModelCodeUtil.Function.getAspectRatio(it.modelCode)
            setVideoRenderContainerLayoutParams(-1, (mScreenWidth / radio).toInt())
        }


        val cTextureView = CTextureView(requireContext())
        mLiveViewModel?.init(cTextureView, requireView().findViewById<ViewGroup>(R.id.flCommonVideoRenderContainerSurface))

        handleClick()
        observe()
        videoLoadingObserve()
        deviceOfflineObserve()
        // This spinner is closed by the first query or set result, a playback failure or the
        // low-power timeout.
        showProgressLoading()

        // Reload hides the offline panel and restarts the live view with no success callback.
        requireView().findViewById<View>(R.id.cvCommonVideoRenderContainerReload).onClick {
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
            liveViewReload()
        }

    }

    override fun onPause() {
        super.onPause()
        // Live view is torn down on every pause and restarted in onResume.
        destroyLiveView { }
    }


    private fun destroyLiveView(block: () -> Unit) {
        mLiveViewModel?.quitDecode()
        // quitDecode is called before destroyLiveView, and block runs from destroyLiveView's
        // callback.
        mLiveViewModel?.destroyLiveView { block() }
    }

    override fun onResume() {
        super.onResume()
        // The mode is queried only after live view starts successfully, so the items match the
        // device each time the fragment returns.
        liveViewReload {
            mTUTKViewModel?.queryImageMode()
        }
    }

    /**
     * Shows the loading animation, writes -1 into switchResolutionLiveData, then starts the live
     * view; failures go to commonLivePlayBackFailureTipsUi and block runs only on success.
     */
    internal fun liveViewReload(block: (() -> Unit)? = null) {
        showVideoLoading()
        mLiveViewModel?.switchResolutionLiveData?.value = (-1).toByte()
        mLiveViewModel?.startLiveView(failureBlock = ::commonLivePlayBackFailureTipsUi, successBlock = { block?.invoke() })
    }

    private fun handleClick() {
        // The play button hides the play overlay that the low-power timeout shows, then reloads
        // and dismisses the video loading on success.
        requireView().findViewById<View>(R.id.ivCommonVideoRenderContainerVideoPlay).onClick {
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.GONE
            launch {
                liveViewReload { ViseLog.d("----liveViewReload success----"); dismissVideoLoading() }
            }
        }

        // Each mode item checks itself at once and sends setImageMode only when the pick differs
        // from mCurrentMode; tapping the current mode just rechecks it with no request.
        binding?.riOriginal?.onClick {
            mSelectMode = DEF_MODE_NORMAL
            refreshMode(mSelectMode)
            if (mCurrentMode != mSelectMode) {
                showProgressLoading()
                mTUTKViewModel?.setImageMode(mSelectMode)
            }
        }
        binding?.riFlipVertical?.onClick {
            mSelectMode = DEF_MODE_VERTICAL
            refreshMode(mSelectMode)
            if (mCurrentMode != mSelectMode) {
                showProgressLoading()
                mTUTKViewModel?.setImageMode(mSelectMode)
            }
        }
        binding?.riFlipHorizontal?.onClick {
            mSelectMode = DEF_MODE_HORIZONTAL
            refreshMode(mSelectMode)
            if (mCurrentMode != mSelectMode) {
                showProgressLoading()
                mTUTKViewModel?.setImageMode(mSelectMode)
            }
        }
        binding?.riRotate?.onClick {
            mSelectMode = DEF_MODE_FLIP_ROTATE
            refreshMode(mSelectMode)
            if (mCurrentMode != mSelectMode) {
                showProgressLoading()
                mTUTKViewModel?.setImageMode(mSelectMode)
            }
        }

    }

    private fun observe() {
        // Each result LiveData is reset to null with postValue after handling; the null check
        // skips that reset, so a result is handled only once.
        mTUTKViewModel?.queryImageModeMD?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                closeProgressLoading()
                mTUTKViewModel?.queryImageModeMD?.postValue(null)
                // A reported mode becomes both current and selected, so later clicks compare
                // against the device's state.
                mCurrentMode = it.mode.value.toInt()
                mSelectMode = mCurrentMode
                refreshMode(mCurrentMode)
            }
        })
        mTUTKViewModel?.setImageModeMD?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                closeProgressLoading()
                mTUTKViewModel?.setImageModeMD?.postValue(null)
                // On failure the items are checked back to mCurrentMode, undoing the check made at
                // click time; mSelectMode keeps the failed pick until the next click or query.
                if (it.success()) {
                    mCurrentMode = mSelectMode
                } else {
                    showTopToastError(getString(R.string.key_ipcSettings_rotary_head_set_fail_tip))
                    refreshMode(mCurrentMode)
                }
            }
        })
        lowPowerLiveViewTimerObserve()
    }

    //低功耗直播计时器，时间到后，需要关闭
    private fun lowPowerLiveViewTimerObserve() {
        // When the low-power timer fires, the live view is destroyed and the play overlay is
        // shown, so video resumes only after the user taps play.
        mLiveViewModel?.lowPowerLiveTimeoutMD?.observe(this, Observer {
            closeProgressLoading()
            mLiveViewModel?.destroyLiveView()
            requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerVideoPlayContainer).visibility = View.VISIBLE
        })
    }

    //视频loading
    private fun videoLoadingObserve() {
        mLiveViewModel?.showVideoLoadingLiveData?.observe(this) {
            // A null value matches neither branch and leaves the loading state as it is.
            if (it == true) {
                showVideoLoading()
            } else if (it == false) {
                dismissVideoLoading()
            }
        }
    }

    //设备离线回调
    private fun deviceOfflineObserve() {
        mLiveViewModel?.deviceOnLineViewMode?.observe(this) { offlineStatus ->
            ViseLog.i("Offline status from p2p libcore" + offlineStatus)
            deviceOfflineStatus(offlineStatus)
        }

        // A non-null tip opens the retry dialog; the value is then reset to null so the dialog is
        // not opened again for the same tip.
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            if (it != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    private fun deviceOfflineStatus(offlineStatus: Int) {

        // A status of zero or more counts as online and hides the refresh panel; a negative one
        // shows the panel with the code, e.g. -5 shows "(-5)" under the offline title, and
        // disconnects the live view.
        val isOnLine = offlineStatus >= 0

        if (isOnLine) { //在线
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.GONE
        } else if (isOnLine == false) { //离线
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "($offlineStatus)"
            // Only -20015 gets the play-fail text instead of the offline title.
            if (offlineStatus == -20015) {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_offline_title)
            }
            mLiveViewModel?.disconnect()
        }
    }

    private fun showDataLoadFailedDialog() {
        // The settings view model is disconnected before the dialog opens; an older dialog is
        // dismissed first, so disConnectDialog holds at most one.
        mTUTKViewModel?.disconnect { }
        //弹框显示
        val content: String = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val leftText: String = getString(R.string.key_common_cancel)
        val rightText: String = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(requireContext(), content, leftText, rightText, object : OnDialogOkCancelListener {
            override fun leftButton() {
                // Cancel leaves this screen; retry re-queries the mode with the spinner shown.
                findNavController().navigateUp()
            }

            override fun rightButton() {
                loadData()
            }

        })
    }

    private fun loadData() {
        showProgressLoading()
        mTUTKViewModel?.queryImageMode()
    }

    private fun refreshMode(mode: Int) {
        // All four items are cleared before one is checked, so at most one stays checked; values
        // outside 0..3, such as -99, leave none checked.
        unCheckAll()
        when (mode) {
            0 -> {
                binding?.riOriginal?.setCheck(true)
            }
            // Mode 1 maps to riFlipHorizontal and mode 2 to riFlipVertical, matching
            // DEF_MODE_HORIZONTAL and DEF_MODE_VERTICAL.
            1 -> {
                binding?.riFlipHorizontal?.setCheck(true)
            }
            2 -> {
                binding?.riFlipVertical?.setCheck(true)
            }
            3 -> {
                binding?.riRotate?.setCheck(true)
            }
        }
    }

    private fun unCheckAll() {
        binding?.riOriginal?.setCheck(false)
        binding?.riFlipVertical?.setCheck(false)
        binding?.riFlipHorizontal?.setCheck(false)
        binding?.riRotate?.setCheck(false)
    }


    internal fun commonLivePlayBackFailureTipsUi(status: Int?) {
        closeProgressLoading()
        // View changes are posted through runOnUiThread; if the activity is gone, only
        // closeProgressLoading runs.
        activity?.runOnUiThread {
            val isFLAVOR_IPC_OVERSEAS = (status == -20015) ||
                    (status == "-860503".toInt())

            // Statuses -20015, -860503 and -1 show the play-fail text; any other value, null
            // included, shows the offline title.
            if (isFLAVOR_IPC_OVERSEAS || status == -1) {

                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_play_fail_tips)
            } else {
                requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOffline).text = getString(R.string.key_liveview_offline_title)
            }
            requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerVideoRefresh).visibility = View.VISIBLE
            // A null status is shown as "(null)".
            requireView().findViewById<TextView>(R.id.tvCommonVideoRenderContainerOfflineErrorCode).text = "(${status.toString()})"
        }
    }

    private fun setVideoRenderContainerLayoutParams(width: Int, height: Int) {
        val params = requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).getLayoutParams()
        params.width = width
        params.height = height
        // Setting the changed params back on the view is what applies the new size to the
        // container.
        requireView().findViewById<FrameLayout>(R.id.flCommonVideoRenderContainerContainer).setLayoutParams(params)
    }

    private fun showVideoLoading() {
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.VISIBLE
        // The outer and inner circles spin in opposite directions, each with a linear interpolator
        // so the speed stays constant.
        var rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        rotateAnimation.setInterpolator(LinearInterpolator())
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(rotateAnimation) //开启动画

        rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        rotateAnimation.setInterpolator(LinearInterpolator())
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(rotateAnimation) //开启动画
    }

    internal fun dismissVideoLoading() {
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        requireView().findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        requireView().findViewById<LinearLayout>(R.id.flCommonVideoRenderLoadingContainer).visibility = View.GONE
        // Besides stopping both animations and hiding the loading box, this makes the live
        // container visible.
        requireView().findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerLive).visibility = View.VISIBLE
    }


}
