/*
 * Shows and changes the break-in sensor sensitivity of the device chosen in the activity's
 * AegisHomeViewModel. It sends the sensitivity through BreakSensorViewModel and redraws when the
 * set or query response LiveData fires. The stored impact value and the seek bar run in opposite
 * directions: the bar shows 100 minus impact, and 0xff means detection is off. Each send disables
 * the bar, shows loading and starts a 5-second timeout. If the set response does not cancel that
 * timeout first, it restores mLastValue.
 */
package com.briririo.smarthome.compaegis.break_

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar.OnProgressChangedListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentAegisBreakSensorBinding
import com.briririo.smarthome.compaegis.home.AegisHomeViewModel
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

class BreakSensorFragment : BaseFragment() {

    private var binding: FragmentAegisBreakSensorBinding? = null
    private val mViewModel by lazy { ViewModelProvider(this, NewInstanceFactory()).get(BreakSensorViewModel::class.java) }
    private lateinit var mAegisHomeViewModel: AegisHomeViewModel
    override fun layoutId(): Int {
        return R.layout.fragment_aegis_break_sensor
    }

    /**
     * Runs in order: the device model must be copied into the view model before
     * registerParserListener, and the handlers are wired before the first draw. With no cached
     * detail the impact falls back to 1, so the bar starts at 99.
     */
    override fun initData() {
        binding = mBaseBinding as FragmentAegisBreakSensorBinding
        mBaseViewModel = mViewModel
        mAegisHomeViewModel = ViewModelProvider(requireActivity(), NewInstanceFactory()).get(AegisHomeViewModel::class.java)
        mViewModel.mDeviceModel = mAegisHomeViewModel.mDeviceModel
        mViewModel.registerParserListener()
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select
        // Starts hidden; initSeekBarValue may show it again, depending on the value and the
        // firmware.
        requireView().findViewById<Button>(R.id.btnAegisDefault).visibility = View.GONE
        mViewModel.initOfflineKey()
        handleClick()
        observe()
        val isConnected = BleConnectHelper.getInstance().isConnected()
        if (!isConnected) {//没有连接上锁
            mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
        }
        mLastValue = getSeekBarValue(mAegisHomeViewModel.aegisDetailResp?.impact ?: 1)
        initSeekBarValue(mLastValue)
        val deviceModel = mViewModel.mDeviceModel
        if (ModelCodeUtil.Setting.isOverVerVersion(deviceModel?.deviceVersion, "2.1.3.9")) {//检测是否为2.1.3.9以上版本
            requireView().findViewById<LinearLayout>(R.id.llAutoTrackingSwitch).visibility = View.VISIBLE
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_smartlock_setting_sensitivity_openTitle))
            requireView().findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_smartlock_setting_sensitivity_subTitle))
            requireView().findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llAutoTrackingSwitch).visibility = View.GONE
        }
    }

    /**
     * Every caller passes mLastValue, so the branches below read mLastValue directly. When off
     * (0xff), the slider frame and description are hidden. When on, the slider shows, and the
     * default button is hidden at 50. At 50 the bar value and the impact are the same, since 100 -
     * 50 = 50.
     */
    private fun initSeekBarValue(value: Int) {
        // A bar value of 0 comes from an impact of 100 or above, and is drawn as 1.
        binding?.sbAegisBreakSensitivity?.setProgress(if (value == 0) 1.0f else value.toFloat())
        binding?.isAiSensitivityOn = value != CLOSE_IMPACI_VALUE
        if (mLastValue == CLOSE_IMPACI_VALUE) {
            if (ModelCodeUtil.Setting.isOverVerVersion(mViewModel.mDeviceModel?.deviceVersion, "2.1.3.9")) {//检测是否为2.1.3.9以上版本
                requireView().findViewById<Button>(R.id.btnAegisDefault).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Button>(R.id.btnAegisDefault).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.flSensitivityLayout).visibility = View.GONE
        } else {
            if (!ModelCodeUtil.Setting.isOverVerVersion(mViewModel.mDeviceModel?.deviceVersion, "2.1.3.9")) {//检测是否为2.1.3.9以上版本
                requireView().findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.VISIBLE
            }
            requireView().findViewById<FrameLayout>(R.id.flSensitivityLayout).visibility = View.VISIBLE
            if (mLastValue == DEFAULT_IMPACI_VALUE) {
                requireView().findViewById<Button>(R.id.btnAegisDefault).visibility = View.GONE
            } else {
                if (ModelCodeUtil.Setting.isOverVerVersion(mViewModel.mDeviceModel?.deviceVersion, "2.1.3.9")) {//检测是否为2.1.3.9以上版本
                    requireView().findViewById<Button>(R.id.btnAegisDefault).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.btnAegisDefault).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvSensitivityDesc).visibility = View.GONE
                }
            }
        }
    }

    private fun observe() {
        //设置敏感度响应
        mViewModel.updateSetSensitivityRespMD.observe(this) {
            // A response arrived, so the pending 5-second revert is cancelled before the display
            // is rebuilt.
            closeProgressLoading()
            if (setAutoUpdateHandler != null) {
                HandlerUtil.removeAllRunnable()
            }
            // The cached detail takes the value the view model recorded as sent, and the display
            // is rebuilt from it, or from the sent value when no detail is cached.
            mAegisHomeViewModel.aegisDetailResp?.impact = mViewModel.mValueSet
            mLastValue = getSeekBarValue(mAegisHomeViewModel.aegisDetailResp?.impact ?: mViewModel.mValueSet)
            initSeekBarValue(mLastValue)
            setSeekBarClickable(true)
        }
        mViewModel.updateQuerySensitivityRespMD.observe(this) { it ->
            closeProgressLoading()
            // A null response is ignored and leaves the cached detail unchanged.
            if (it == null) return@observe
            mAegisHomeViewModel.aegisDetailResp = it
            mLastValue = getSeekBarValue(mAegisHomeViewModel.aegisDetailResp?.impact ?: 1)
            initSeekBarValue(mLastValue)
        }
        //搜索蓝牙结果
        mAegisHomeViewModel.updateBleSearchErrorMD.observe(this) {
            if (it == null) return@observe
            // Only error codes 1 and 2 end the search here. Posting null afterwards stops the same
            // error from showing the dialog again when the LiveData is observed again.
            if (it == 1 || it == 2) {
                closeProgressLoading()
                view?.findViewById<CircleProgressView>(R.id.cpAegisHomeProgress)?.stopSpinning()
                mAegisHomeViewModel.updateBleSearchErrorMD.postValue(null)
                showBleSearchTimeoutDialog()
            }
        }
    }

    private fun handleClick() {
        //检测/关闭检测点击
        binding?.mcvAegisSensitivityOn?.onClick {
            // The flag is set before the command is sent, so a second tap while the send is still
            // running is dropped. A failed send redraws the flag from mLastValue.
            if (binding?.isAiSensitivityOn!!) {
                ViseLog.e("已经是打开状态")
                return@onClick
            }
            binding?.isAiSensitivityOn = true
            doSetBreakValueCommand(DEFAULT_IMPACI_VALUE)
        }
        binding?.mcvAegisSensitivityOff?.onClick {
            if (!binding?.isAiSensitivityOn!!) {
                ViseLog.e("已经是关闭状态")
                return@onClick
            }
            binding?.isAiSensitivityOn = false
            // Turning detection off sends the 0xff marker; turning it on sends the default of 50.
            doSetBreakValueCommand(CLOSE_IMPACI_VALUE)
        }
        //seekBar
        binding?.sbAegisBreakSensitivity?.setOnProgressChangedListener(object : OnProgressChangedListener {
            override fun onProgressChanged(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

            }

            override fun getProgressOnFinally(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

            }

            override fun getProgressOnActionUp(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float) {
                // When not connected, the bar snaps back to the last confirmed value and nothing
                // is sent.
                if (!BleConnectHelper.getInstance().isConnected()) {
                    mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                    initSeekBarValue(mLastValue)
                    return
                }
                setSeekBarClickable(false)
                // Converts the bar position back to an impact. For example, progress 70 sends 30.
                // Progress 100 gives 0, which is raised to 1, so a slider send never reaches 0.
                val value = 100 - progress
                if (value <= 0) {
                    doSetBreakValueCommand(1)
                } else {
                    doSetBreakValueCommand(value)
                }
            }

        })
        requireView().findViewById<View>(R.id.btnAegisDefault).setSafeOnClickListener {
            doSetBreakValueCommand(DEFAULT_IMPACI_VALUE)
        }
    }

    //设置敏感度
    private fun doSetBreakValueCommand(progress: Int) {
        // Removes the runnables HandlerUtil holds, so a timeout left from an earlier send cannot
        // fire while this send is in flight.
        if (setAutoUpdateHandler != null) {
            HandlerUtil.removeAllRunnable()
        }
        showProgressLoading()
        setAutoUpdateHandler = Runnable {
            closeProgressLoading()
            setAutoUpdateSuccess(false)
        }
        // The timeout is posted before the send, so a response that comes back at once can still
        // cancel it.
        HandlerUtil.runOnUiThreadDelay(setAutoUpdateHandler, 5000)
        mViewModel.setBreakInSensitivity(requireContext(), progress)
    }

    //设置失败时恢复上一次的值
    private fun setAutoUpdateSuccess(result: Boolean) {
        HandlerUtil.removeRunnable(setAutoUpdateHandler)
        if (!result) {
            showTopToastError(getString(R.string.key_smartlock_setting_sensitivity_failed))
            ViseLog.i("恢复上一次设置的值")
            setSeekBarClickable(true)
            initSeekBarValue(mLastValue)
        }
    }

    /**
     * Last confirmed value, in seek-bar terms (100 minus impact, or 0xff when off). It is the
     * target for every revert.
     */
    private var mLastValue: Int = 0
    private var setAutoUpdateHandler: Runnable? = null
    /**
     * Maps an impact to a bar value. 0xff passes through unchanged, values above 100 become 0, and
     * anything else becomes 100 minus the value; for example, 30 becomes 70.
     */
    private fun getSeekBarValue(value: Int): Int {
        return if (value == CLOSE_IMPACI_VALUE) {
            CLOSE_IMPACI_VALUE
        } else {
            if (value > 100) {
                0
            } else {
                100 - value
            }
        }
    }

    /**
     * Toggles all four states together so the bar cannot be dragged while a send is pending.
     */
    private fun setSeekBarClickable(isEnable: Boolean) {
        binding?.sbAegisBreakSensitivity?.isClickable = isEnable
        binding?.sbAegisBreakSensitivity?.isEnabled = isEnable
        binding?.sbAegisBreakSensitivity?.isSelected = isEnable
        binding?.sbAegisBreakSensitivity?.isFocusable=isEnable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears a pending timeout so it cannot run initSeekBarValue after the view is gone, where
        // requireView would throw.
        HandlerUtil.removeAllRunnable()
    }

    //如果搜索不到蓝牙设备
    private fun showBleSearchTimeoutDialog() {
        val connectTitle = getString(R.string.key_aegis_home_error_tips_scan_not_found)
        val ok = getString(R.string.key_common_ok)
        DialogUtils.showOkDialog(requireContext(), connectTitle, ok)
    }

    /**
     * Impact marker meaning detection is off; it is also kept as-is as a bar value.
     */
    private var CLOSE_IMPACI_VALUE = 0xff
    /**
     * Impact sent by the on button and the default button; it maps to the same bar value, 50.
     */
    private var DEFAULT_IMPACI_VALUE = 50

}
