/*
 * Reads the device's wide dynamic setting through a TUTK view model, shows it as an on/off pair of
 * choices and writes the user's choice back. initData finds the DeviceModel by the host activity's
 * pid, builds the view model from it, wires clicks and observers, then asks for the current value.
 * Each observer posts null back to its LiveData once it handles a value, and skips null values. A
 * lost connection or a communication tip disconnects and offers a dialog to leave the page or
 * fetch again.
 */
package com.briririo.smarthome.devicesetting.video

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentWideDynamicVisionBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Setting page for turning the device's wide dynamic range on or off.
 */
class WideDynamicFragment : BaseFragment() {
    private lateinit var mDeviceModel: DeviceModel
    private var binding: FragmentWideDynamicVisionBinding? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var disConnectDialog: MaterialDialog? = null
    /**
     * Last value read from the device: true only when the reported enable value is 2.
     */
    private var currentStatus = false

    override fun layoutId(): Int = R.layout.fragment_wide_dynamic_vision

    override fun initData() {
        val deviceSettingActivity = activity as? DeviceSettingActivity
        //获取mDeviceModel，pid用于初始化ViewModel
        deviceSettingActivity?.pid?.let { pid ->
            Session.getDeviceModelByPID(pid)?.let { mDeviceModel = it }
        }
        binding = mBaseBinding as FragmentWideDynamicVisionBinding?
        binding?.isSwitchOn = null
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select
        // If the activity has no pid or no model matches it, mDeviceModel stays unset, and
        // building the factory would throw, so setup stops here.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        val factory = DeviceSettingTUTKFactory(mDeviceModel)
        mTUTKViewModel =
            ViewModelProvider(this, factory).get(DeviceSettingTUTKViewModel::class.java)
        handleClick()
        observe()
        deviceOfflineObserve()
        // The observers that handle the read result or the write result close this loading
        // indicator.
        showProgressLoading()
        mTUTKViewModel?.getWideDynamic()
    }

    private fun observe() {
        mTUTKViewModel?.getWideDynamicMD?.observe(viewLifecycleOwner, { wideDynamicInfo ->
            wideDynamicInfo?.let {
                // Clearing the value keeps a stored result from being applied again when the
                // observer next receives it, for example after the view is recreated.
                mTUTKViewModel?.getWideDynamicMD?.postValue(null)
                closeProgressLoading()
                // For example, an enable value of 2 selects "on", and 0, 1 or any other value
                // selects "off".
                currentStatus = it.enable.value.toInt() == 2
                uiSwitchCheck(currentStatus)
            }
        })
        mTUTKViewModel?.translateWideDynamicMD?.observe(viewLifecycleOwner, {
            it?.let {
                mTUTKViewModel?.translateWideDynamicMD?.postValue(null)
                closeProgressLoading()
                if (!it.success()) {
                    operateFailedToast()
                    // The click already set isSwitchOn before sending, so flipping it restores the
                    // choice shown before the failed write.
                    uiSwitchCheck(!binding?.isSwitchOn!!)
                }
            }
        })
    }

    private fun deviceOfflineObserve() {
        mTUTKViewModel?.offlineLiveMD?.observe(this, {
            it ?: return@observe
            // Only negative values open the dialog; other values are just cleared.
            if (it < 0) {
                showDataLoadFailedDialog()
            }
            mTUTKViewModel?.offlineLiveMD?.postValue(null)
        })

        mTUTKViewModel?.mCommunicationTipsMD?.observe(this, {
            it?.let {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        })
    }

    private fun showDataLoadFailedDialog() {
        // The session is dropped first; "retry" calls loadData, which sends the read request
        // again.
        mTUTKViewModel?.disconnect {}
        val message = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val negativeText = getString(R.string.key_common_cancel)
        val positiveText = getString(R.string.key_add_ble_error_retry)
        // Any earlier dialog is closed first, so repeated failures show one dialog rather than a
        // stack.
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(requireContext(), message, negativeText,
            positiveText, object : OnDialogOkCancelListener {
                override fun leftButton() {
                    findNavController().navigateUp()
                }

                override fun rightButton() {
                    loadData()
                }
            })
    }


    private fun loadData() {
        showProgressLoading()
        mTUTKViewModel?.getWideDynamic()
    }

    private fun handleClick() {
        binding?.mcvWDPSwitchOn?.onClick {
            // The choice is shown at once, before the device confirms; translateWideDynamicMD
            // reverts it if the write fails.
            binding?.isSwitchOn = true
            showProgressLoading()
            mTUTKViewModel?.translateWideDynamic(true)
        }

        binding?.mcvWDPSwitchOff?.onClick {
            binding?.isSwitchOn = false
            showProgressLoading()
            mTUTKViewModel?.translateWideDynamic(false)
        }
    }

    private fun uiSwitchCheck(isCheck: Boolean) {
        binding?.isSwitchOn = isCheck
    }

    private fun operateFailedToast() {
        val toast = getString(R.string.key_ipcSettings_color_night_vision_set_fail_tip)
        showTopToastError(toast)
    }

    private fun showFailedToast() {
        val toast = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        showTopToastError(toast)
    }

}
