/*
 * Shows a device's talk volume on a seek bar, reads it from the device and writes a new value when
 * the user releases the slider. initData finds the device model from the host activity's pid,
 * builds the view model, registers observers and starts the first query. The first reading sets
 * the bar and only then attaches the release listener. A set result either keeps the new position
 * or rolls the bar back, and offline or communication signals disconnect and offer a retry dialog.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentTalkVolumeBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class TalkVolumeFragment : BaseFragment() {
    private var binding: FragmentTalkVolumeBinding? = null
    private val ENABLE = 1
    private var DISABLE = 0
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Last volume confirmed by the device, used to restore the bar when a set fails.
     */
    private var defaultValue = 0
    /**
     * Kept so an earlier failure dialog is dismissed before a new one is shown.
     */
    private var disConnectDialog: MaterialDialog? = null

    override fun layoutId(): Int {
        return R.layout.fragment_talk_volume
    }

    override fun initData() {
        binding = mBaseBinding as FragmentTalkVolumeBinding
        val activity = activity as? DeviceSettingActivity
        // If the host is not a DeviceSettingActivity or has no pid, mDeviceModel stays null and
        // setup stops at the check below.
        activity?.pid?.let {
            Session.getDeviceModelByPID(it)?.let { mDeviceModel = it }
        }
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // mDeviceModel is non-null here because of the early return above.
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel!!))
            .get(DeviceSettingTUTKViewModel::class.java)
        handleClick()
        observe()
        deviceOfflineObserve()
        // The loading indicator stays until one of the observers closes it.
        showProgressLoading()
        mTUTKViewModel?.qryVolumeValue()
    }

    private fun observe() {
        mTUTKViewModel?.qryVolumeValueMD?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let {
                closeProgressLoading()
                // Clearing the value after handling makes a re-delivered null skip the let, so one
                // result is not applied twice.
                mTUTKViewModel?.qryVolumeValueMD?.postValue(null)
                // Negative readings are clamped to 0, so -1 shows as 0 while 35 shows as 35.
                defaultValue = if (it.volumeValue.value?.toInt()!! < 0) 0 else it.volumeValue.value.toInt()
                binding?.sbTalkVolume?.setProgress(defaultValue)
                // The listener is attached only after a reading arrives, so slider releases before
                // the device answers send nothing.
                setVolumeLinstener()
            }
        })
        mTUTKViewModel?.setVolumeValueMD?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it?.let {
                closeProgressLoading()
                mTUTKViewModel?.setVolumeValueMD?.postValue(null)
                if (it.success()) {
                    // On success the bar's current position becomes the new fallback value.
                    defaultValue = binding?.sbTalkVolume?.progress ?: 0
                } else {
                    // On failure the bar returns to the last confirmed value.
                    binding?.sbTalkVolume?.setProgress(defaultValue)
                    operateFailedToast()
                }
            }
        })
    }

    private fun setVolumeLinstener() {
        binding?.sbTalkVolume?.setOnProgressChangedListener(object : SignSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
            // Only the release sends a value, so one drag produces one set request.
            override fun getProgressOnActionUp(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float) {
                showProgressLoading()
                mTUTKViewModel?.setVolumeValue(progress)
            }
            override fun getProgressOnFinally(signSeekBar: SignSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
            }
        })
    }


    private fun handleClick() {
    }

    /**
     * 设置数据失败时, 显示的失败提示, 顶部提示框的形式
     */
    private fun operateFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_talk_volume_set_fail_tip))
    }

    /**
     * 查询/初始化数据时, 显示的失败提示, 顶部提示框的形式
     */
    private fun showFailedToast() {
        showTopToastError(getString(R.string.key_ipcSettings_tutk_request_data_fail_tips))
    }

    /**
     * 检测设备是否在线
     */
    private fun deviceOfflineObserve() {
        // This observer and the next use the fragment as owner, unlike observe(), which uses
        // viewLifecycleOwner. Only negative values show the dialog, but any non-null value is
        // cleared.
        mTUTKViewModel?.offlineLiveMD?.observe(this, Observer {
            it?.let {
                if (it < 0) {
                    showDataLoadFailedDialog()
                }
                mTUTKViewModel?.offlineLiveMD?.postValue(null)
            }
        })
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, Observer {
            it?.let {
                // Any non-null tip shows the dialog.
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    /**
     * 显示网络加载失败的弹框
     */
    private fun showDataLoadFailedDialog() {
        // The connection is dropped before the user chooses; retrying goes through loadData.
        mTUTKViewModel?.disconnect {}
        val title = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val left = getString(R.string.key_common_cancel)
        val right = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(
            requireContext(),
            title,
            left,
            right,
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    // Cancel closes the whole settings activity, not just this fragment.
                    requireActivity().finish()
                }

                override fun rightButton() {
                    loadData()
                }
            })

    }

    /**
     * Repeats the first query; the observers registered in initData handle the result, so nothing
     * is registered again.
     */
    private fun loadData() {
        showProgressLoading()
        mTUTKViewModel?.qryVolumeValue()
    }
}
