/*
 * Drives a settings screen for a spotlight's brightness and on-duration, and a button that
 * switches the light on for a timed test. Sliders and the button send commands through
 * SpotlightSettingViewModel, and its LiveData callbacks update the fragment's state and views.
 * Each slider change is kept in a pending Tmp field and only becomes the current value when the
 * device reports success. The button first queries the light's status, then the status callback
 * sends the opposite switch command. When the light turns on, a per-second countdown coroutine and
 * a progress animation run for the current duration.
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SpotlightParameterFragment : BaseFragment() {
    private lateinit var mDeviceModel: DeviceModel
    private lateinit var mViewModel: SpotlightSettingViewModel

    //标记值是否是手动设置
    private var isSettingValue = false

    /**
     * Kept in a field so the turn-off paths and onDestroyView can cancel a running animation.
     */
    private var progressAnimation: ObjectAnimator? = null

    /**
     * Seconds left in the on-countdown. It is set from mCurrentDuration when the light turns on
     * and drops by one each second.
     */
    internal var mDurationTick = 0
    private var mOpenLightJob: Job? = null

    //当前亮度
    private var mCurrentLuminance = 1
    /**
     * Pending luminance sent to the device. It is copied into mCurrentLuminance only by a success
     * callback, so a failed command leaves the current value unchanged.
     */
    private var mCurrentLuminanceTmp = 1

    //当前持续时长
    private var mCurrentDuration = 0
    /**
     * Pending duration. It follows the same commit-on-success rule as mCurrentLuminanceTmp.
     */
    private var mCurrentDurationTmp = 0

    override fun layoutId() = R.layout.fragment_spotlight_parameter

    override fun initData() {
        // The cast throws if there is no activity or the extra is missing, so the screen needs the
        // device model in its intent.
        mDeviceModel =
            activity?.intent?.getParcelableExtra<DeviceModel>(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE"
            ) as DeviceModel

        mViewModel = ViewModelProvider(
            this,
            SpotlightSettingFactory(mDeviceModel)
        ).get(SpotlightSettingViewModel::class.java)

        initObserve()

        initClick()

        showProgressLoading()
        mViewModel.queryParameter()
        // Sends a switch-off command using mCurrentLuminance, which is still 1 here. Its reply
        // comes back with isSettingValue false, so the button shows the turn-on label and the
        // progress bar is hidden.
        mViewModel.setSpotLightSwitchStatus(0, mCurrentLuminance)
    }

    private fun initObserve() {
        //查询参数回调
        mViewModel.mParameterInfoMD.observe(this, {
            ViseLog.e(it)
            closeProgressLoading()
            // The device's reported values replace the current values and move both sliders. Only
            // the duration's pending copy is synced here.
            mCurrentLuminance = it.luminance.value.toInt()
            requireView().findViewById<SignSeekBar>(R.id.sbSpotlightLuminance).progress =
                mCurrentLuminance
            mCurrentDuration = it.duration.value.toInt()
            mCurrentDurationTmp = it.duration.value.toInt()
            view?.findViewById<SignSeekBar>(R.id.sbSpotlightDuration)?.progress =
                mCurrentDuration
        })

        //设置参数回调
        mViewModel.mChangeParameterResultMD.observe(this, {
            closeProgressLoading()
            // On failure the sliders return to the last current values. On success the pending
            // values become current.
            if (!it) {
                requireView().findViewById<SignSeekBar>(R.id.sbSpotlightLuminance).progress =
                    mCurrentLuminance
                view?.findViewById<SignSeekBar>(R.id.sbSpotlightDuration)?.progress =
                    mCurrentDuration
            } else {
                mCurrentLuminance = mCurrentLuminanceTmp
                mCurrentDuration = mCurrentDurationTmp
            }
        })

        getSpotLightStatusObserve()
        openOrCloseSpotLightObserve()
        commandErrorObserve()
    }

    private fun initClick() {
        view?.findViewById<SignSeekBar>(R.id.sbSpotlightLuminance)?.setOnProgressChangedListener(
            object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                // Runs once the user lifts a finger from the luminance slider. The duration is
                // sent along with the new luminance.
                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    //范围10-180秒
                    if (mCurrentDuration < 10) {
                        // Keeps the duration that is resent in range, for example 5 becomes 10 and
                        // 200 becomes 180.
                        mCurrentDuration = 10
                    }
                    if (mCurrentDuration > 180) {
                        mCurrentDuration = 180
                    }
                    showProgressLoading()
                    //设置亮度
                    mCurrentLuminanceTmp = progress
                    mCurrentDurationTmp = mCurrentDuration
                    val tryTurnOnSpotlight: String =
                        getString(R.string.key_ipcSettings_spotlight_turn_off)
                    // The button label stands in for the light's state. If it shows the turn-off
                    // text, the light is on, so the new luminance goes out as a switch-on command.
                    // isSettingValue then makes the open/close callback only commit the value and
                    // leave the countdown running.
                    if (requireView().findViewById<Button>(R.id.btnTry).text.toString() == tryTurnOnSpotlight) {
                        isSettingValue = true
                        mViewModel.setSpotLightSwitchStatus(1, progress)
                    } else {
                        mViewModel.setParameter(progress, mCurrentDuration)
                    }
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }
            })

        view?.findViewById<SignSeekBar>(R.id.sbSpotlightDuration)?.setOnProgressChangedListener(
            object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float
                ) {
                    //范围 1-10
                    if (mCurrentLuminance < 1) {
                        // Keeps the luminance that is resent between 1 and 10, for example 0
                        // becomes 1.
                        mCurrentLuminance = 1
                    }
                    if (mCurrentLuminance > 10) {
                        mCurrentLuminance = 10
                    }

                    showProgressLoading()
                    //设置时长
                    mCurrentLuminanceTmp = mCurrentLuminance
                    mCurrentDurationTmp = progress
                    // The result arrives through mChangeParameterResultMD, which either commits or
                    // reverts these pending values.
                    mViewModel.setParameter(mCurrentLuminance, progress)
                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar?,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }
            })

        view?.findViewById<Button>(R.id.btnTry)?.setSafeOnClickListener {
            val battery = mDeviceModel.battery
            // The battery check applies only to battery-powered models that report a level. A
            // level of 20 or lower blocks the command, so 20 is refused and 21 is allowed.
            if (ModelCodeUtil.Function.supportBatteryPower(mDeviceModel.modelCode) && battery != null) {
                if (battery <= 20) {
                    DialogUtils.showOkDialog(
                        requireContext(),
                        getString(R.string.key_ipcSettings_spotlight_turn_on_battery_failure),
                        getString(R.string.key_common_ok),
                    )
                    return@setSafeOnClickListener
                }
            }
            showProgressLoading()
            isSettingValue = false
            // The button does not toggle by itself. It asks for the current status, and
            // getSpotLightStatusObserve chooses on or off.
            mViewModel.getSpotLightSwitchStatus()
        }

    }

    /**
     * 获取当前聚光灯状态 回调值
     */
    private fun getSpotLightStatusObserve() {
        mViewModel.spotLightSwitchStatusLiveData.observe(this, {
            // Status 0 means the light is off, so it is switched on with the current luminance.
            // Any other status stops the countdown and the animation, then switches the light off.
            if (it.status.toInt() == 0) {
                //点击了开灯,当前是关灯
                mViewModel.setSpotLightSwitchStatus(1, mCurrentLuminance)
            } else {
                //点击了关灯,当前是开灯
                mOpenLightJob?.cancel()
                progressAnimation?.cancel()
                mViewModel.setSpotLightSwitchStatus(0, mCurrentLuminance)
            }
        })
    }

    /**
     *  聚光灯打开或关闭 回调
     */
    private fun openOrCloseSpotLightObserve() {
        mViewModel.spotLightOpenOrCloseLiveData.observe(this, {
            //判断回调数据是否是手动设置亮度回调,手动设置的亮度只用关闭加载框,不作任何操作
            closeProgressLoading()
            // This reply belongs to a luminance change made while the light was on. It only
            // commits the pending luminance and leaves the button, bar and countdown as they are.
            if (isSettingValue) {
                isSettingValue = false
                mCurrentLuminance = mCurrentLuminanceTmp
                return@observe
            }

            // The light is off, so the turn-on label comes back and any running countdown and
            // animation are stopped.
            if (it.status.toInt() == 0) {
                requireView().findViewById<Button>(R.id.btnTry).setText(R.string.key_ipcSettings_spotlight_turn_on)
                mOpenLightJob?.cancel()
                progressAnimation?.cancel()
                requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).visibility =
                    View.GONE
            } else {
                //开始计时倒数
                mOpenLightJob?.cancel()
                // Stops any earlier countdown before starting a new one, so two timers never run
                // at once.
                progressAnimation?.cancel()
                requireView().findViewById<ProgressBar>(R.id.pbBindingDevice)?.progress = 0
                requireView().findViewById<ProgressBar>(R.id.pbBindingDevice)?.visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(R.id.btnTry)
                    .setText(R.string.key_ipcSettings_spotlight_turn_off)
                // With a duration of 30, the tick starts at 30 and the loop runs for about 30
                // seconds. The animation moves the bar to 100 over 30000 ms.
                mDurationTick = mCurrentDuration
                setProgressSmooth(
                    requireView().findViewById<ProgressBar>(R.id.pbBindingDevice),
                    100,
                    mCurrentDuration.toLong()
                )
                // The countdown only waits; no command is sent when it ends. It stops early when a
                // turn-off path or onDestroyView cancels mOpenLightJob.
                mOpenLightJob = launch {
                    while (mDurationTick > 0 && this.isActive) {
                        mDurationTick--
                        delay(1000)
                    }
                    // A cancelled countdown skips this block, so it does not reset the views. The
                    // reset runs on the Main dispatcher, and join waits for it to finish.
                    if (this.isActive) {
                        val launch = launch(Dispatchers.Main) {
                            requireView().findViewById<ProgressBar>(R.id.pbBindingDevice).visibility =
                                View.GONE
                            requireView().findViewById<Button>(R.id.btnTry)
                                .setText(R.string.key_ipcSettings_spotlight_turn_on)
                        }
                        launch.join()
                    }
                }
            }
        })
    }


    private fun commandErrorObserve() {
        // Any command error closes the loading indicator and shows the message from the ViewModel
        // in a dialog.
        mViewModel.mCommunicationTipsMD.observe(this, {
            closeProgressLoading()
            DialogUtils.showOkDialog(
                requireActivity(),
                it,
                getString(R.string.key_common_ok)
            )
        })
    }


    private fun setProgressSmooth(progressBar: ProgressBar, progress: Int, duration: Long) {
        // Animates the bar's progress property from its current value to the target value.
        progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", progress)
        // Converts seconds to milliseconds, for example 30 becomes 30000.
        progressAnimation?.duration = duration * 1000  // 动画持续时间
        progressAnimation?.interpolator =
            AccelerateDecelerateInterpolator()  // 使用加速减速插值器
        progressAnimation?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown and the animation both touch the views, and requireView throws once the
        // view is gone, so both are cancelled here.
        mOpenLightJob?.cancel()
        progressAnimation?.cancel()
    }
}
