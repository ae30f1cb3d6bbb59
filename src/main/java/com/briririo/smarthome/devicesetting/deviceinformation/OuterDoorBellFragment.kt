/*
 * Shows and changes a device's outer doorbell setting. initData finds the device model from the
 * host activity's pid, builds a view model for it, starts a fetch, then wires the buttons and
 * observers. Each button moves the switch at once and sends the new value. The get and set replies
 * arrive through separate LiveData; the observers consume each reply, clear it to null and update
 * the switch, reverting it and showing a dialog when a set fails.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

class OuterDoorBellFragment : BaseFragment() {

    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var binding: FragmentOuterDoorbellBinding? = null

    override fun layoutId() = R.layout.fragment_outer_doorbell

    override fun initData() {
        binding = mBaseBinding as FragmentOuterDoorbellBinding?
        binding?.isSwitchOn = null
        // Icons for the on and off buttons, each with a normal and a selected variant.
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select
        (activity as? DeviceSettingActivity)?.pid?.let {
            val model = Session.getDeviceModelByPID(it)
            if (model != null) {
                mDeviceModel = model
            }
        }
        // Without a device model no view model can be built, so setup stops before any loading,
        // request, click or observer is set up.
        if (mDeviceModel == null) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        mDeviceModel?.let {
            // The factory hands the device model to the view model; the provider is scoped to this
            // fragment.
            mTUTKViewModel =
                ViewModelProvider(this, DeviceSettingTUTKFactory(it))[DeviceSettingTUTKViewModel::class.java]
        }
        showProgressLoading()
        // The reply is read in observe(); a reply that arrives first is still delivered, because
        // LiveData hands its latest value to a new observer.
        mTUTKViewModel?.getExternalDoorBellModel()
        handleClick()
        observe()
    }

    private fun observe() {
        mTUTKViewModel?.getExternalDoorBellModelMD?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                closeProgressLoading()
                // Clearing the value means a re-attached observer gets null and skips the reply it
                // already handled.
                mTUTKViewModel?.getExternalDoorBellModelMD?.postValue(null)
                // A value of 1 means on; any other value, or a missing one, gives off.
                currentStatus = (it.model.value?.toInt()?.let { value -> value == 1 } == true)
                binding?.isSwitchOn = currentStatus
            }
        })
        mTUTKViewModel?.setExternalDoorBellModelMD?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                closeProgressLoading()
                mTUTKViewModel?.setExternalDoorBellModelMD?.postValue(null)
                if (!it.success()) {
                    operateFailedDialog()
                    // The switch was set before the request, so inverting it restores the state
                    // shown before the click.
                    uiSwitchCheck(!binding?.isSwitchOn!!)
                }
            }
        })
    }

    /**
     * Last state read from the device.
     */
    private var currentStatus = false
    private fun handleClick() {
        // Both buttons update the switch before the reply, and observe() reverts it if the set
        // fails.
        binding?.mcvOuterDoorBellTurnOn?.onClick {
            binding?.isSwitchOn = true
            showProgressLoading()
            mTUTKViewModel?.setExternalDoorBellModel(true)
        }
        binding?.mcvOuterDoorBellTurnOff?.onClick {
            binding?.isSwitchOn = false
            showProgressLoading()
            mTUTKViewModel?.setExternalDoorBellModel(false)
        }
    }

    private fun uiSwitchCheck(isCheck: Boolean) {
        binding?.isSwitchOn = isCheck
    }

    // 操作失败弹窗
    private fun operateFailedDialog() {
        // Pressing OK leaves this screen by navigating up.
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_ipcSettings_outer_doorbell_set_fail_tip),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {
                    findNavController().navigateUp()
                }
            }
        )
    }

    // 请求数据失败弹窗
    private fun showFailedDialog() {
        // The OK handler is empty, so pressing it does nothing beyond what DialogUtils does.
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_ipcSettings_tutk_request_data_fail_tips),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {
                }
            }
        )
    }
}
