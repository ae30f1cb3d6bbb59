/*
 * Shows a two-option on/off lens setting for a device and keeps it in step with the device through
 * a view model. On start it shows a loading indicator and requests the current status, and an
 * observer maps the reply onto the binding's isSwitchOn flag. A click on either option sets the
 * flag at once, shows loading and sends the change. A second observer either keeps the new value
 * or puts the last confirmed value back and shows an error dialog.
 */
package com.briririo.smarthome.devicesetting.video

import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentLensSwitchBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

/**镜头开关*/
class LensSwitchFragment: BaseFragment() {
    private var binding: FragmentLensSwitchBinding? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    /**
     * Last state the device confirmed, either by the status read or by a successful change; the UI
     * falls back to it when a change fails.
     */
    private var currentStatus: Boolean = false

    override fun layoutId(): Int {
        return R.layout.fragment_lens_switch
    }

    override fun initData() {
        binding = mBaseBinding as FragmentLensSwitchBinding
        val pid = (activity as? DeviceSettingActivity)?.pid ?: ""
        val deviceModel = Session.getDeviceModelByPID(pid)
        // A PID with no known device model throws here, because of the non-null assertion.
        val factory = DeviceSettingTUTKFactory(deviceModel!!)
        mTUTKViewModel = ViewModelProvider(this, factory).get(DeviceSettingTUTKViewModel::class.java)
        mBaseViewModel = mTUTKViewModel

        // The binding gets separate normal and selected images for each option.
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_ipc_lens_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_ipc_lens_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_ipc_lens_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_ipc_lens_off_select
        mTUTKViewModel?.isLoadingProgress?.value = true

        mTUTKViewModel?.getLensSwitchStatus()
        handleClick()
        observe()
    }

    private fun observe(){
        // Observers are bound to this fragment's lifecycle, so they are removed along with it.
        mTUTKViewModel?.getLensSwitchStatusMD?.observe(this) {
            mTUTKViewModel?.isLoadingProgress?.value = false
            if (null != it) {
                val status: Byte = it.uEnable?.value?.toByte() ?: 0
                ViseLog.i(status)
                // A zero enable value is shown as switched on, and a missing value also falls back
                // to zero. For example, 0 gives true and 1 gives false.
                currentStatus = status.toInt() == 0
                uiSwitchCheck(currentStatus)
            } else {
                // A null reply means the status could not be read.
                showFailedDialog()
            }
        }
        mTUTKViewModel?.translateLensSwitchMD?.observe(this){
            mTUTKViewModel?.isLoadingProgress?.value = false
            if (it.success()){
                // On success, the value the click stored optimistically in the binding becomes the
                // confirmed state.
                currentStatus = binding?.isSwitchOn!!
                uiSwitchCheck(currentStatus)
            }else{
                operateFailedDialog()
                // The optimistic UI change is undone here.
                uiSwitchCheck(currentStatus)
            }
        }
    }

    private fun handleClick(){
        binding?.mcvLensSwitchOn?.onClick {
            // The flag is set before the request so that the success observer can read the chosen
            // value back.
            binding?.isSwitchOn = true
            mTUTKViewModel?.isLoadingProgress?.value = true
            mTUTKViewModel?.translateLensSwitch(true)
        }

        binding?.mcvLensSwitchOff?.onClick {
            binding?.isSwitchOn = false
            mTUTKViewModel?.isLoadingProgress?.value = true
            mTUTKViewModel?.translateLensSwitch(false)
        }

    }

    private fun uiSwitchCheck(isCheck: Boolean) {
        binding?.isSwitchOn = isCheck
    }

    /**设置失败dialog */
    private fun operateFailedDialog() {
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_ipcSettings_lens_set_fail_tip),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                // Pressing OK runs no further code.
                override fun rightButton() {

                }

            })
    }

    private fun showFailedDialog(){
        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_ipcSettings_tutk_request_data_fail_tips),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {

                }

            })
    }
}
