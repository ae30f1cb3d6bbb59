/*
 * Shows and changes a device's color night vision setting through an activity-scoped TUTK view
 * model. initData finds the device model from the host activity's pid and sets the switch icons.
 * It then gets the view model, wires the click handlers and observers, and asks for the current
 * mode behind a loading indicator. Each handled LiveData value is reset with postValue(null) so
 * the same result is not acted on twice. Offline or communication problems disconnect and show a
 * dialog that offers going back or retrying.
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
import com.briririo.smarthome.devicesetting.databinding.FragmentColorNightVisionBinding
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @introduce:      彩色夜视
 */
class ColorNightVisionFragment : BaseFragment() {
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private lateinit var mDeviceModel: DeviceModel
    /**
     * Last state read from the device: true only when the reported quality value is 1.
     */
    private var currentStatus: Boolean = false
    private var binding: FragmentColorNightVisionBinding? = null
    /**
     * Kept so a new failure dialog first dismisses the one already showing.
     */
    private var disConnectDialog: MaterialDialog? = null

    override fun layoutId(): Int {
        return R.layout.fragment_color_night_vision
    }

    override fun initData() {

        (activity as? DeviceSettingActivity)?.let { dsa ->
            dsa.pid?.let { pid ->
                Session.getDeviceModelByPID(pid)?.let {
                    this.mDeviceModel = it
                }
            }
        }

        binding = mBaseBinding as FragmentColorNightVisionBinding?
        binding?.resSwitchOnMipmapId = R.mipmap.ic_setting_notification_on
        binding?.resSwitchOnMipmapSelect = R.mipmap.ic_setting_notification_on_select
        binding?.resSwitchOffMipmapId = R.mipmap.ic_setting_notification_off
        binding?.resSwitchOffMipmapSelect = R.mipmap.ic_setting_notification_off_select

        // Without a device model for the pid, only the icons are set. No view model, click
        // handlers, observers or request are created, so every later mTUTKViewModel?. call does
        // nothing.
        if (!this::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            return
        }

        // Scoped to the activity, so other fragments of the same activity share the instance; the
        // factory is only used when no instance exists yet.
        mTUTKViewModel = ViewModelProvider(
            requireActivity(),
            DeviceSettingTUTKFactory(mDeviceModel)
        ).get(DeviceSettingTUTKViewModel::class.java)

        handleClick()

        // Observers are registered before getNightModel starts the request.
        observe()
        deviceOfflineObserve()
        showProgressLoading()
        mTUTKViewModel?.getNightModel()

    }

    private fun observe() {
        mTUTKViewModel?.getNightModelMD?.observe(viewLifecycleOwner) {
            if (it != null) {
                mTUTKViewModel?.getNightModelMD?.postValue(null)
                closeProgressLoading()
                //判断switch是否打开
                currentStatus = it.quality.value.toInt() == 1
                uiSwitchCheck(currentStatus)

            }
        }
        mTUTKViewModel?.translateNightModelMD?.observe(viewLifecycleOwner) {
            if (it != null) {
                mTUTKViewModel?.translateNightModelMD?.postValue(null)
                closeProgressLoading()
                // The click handler already flipped the switch before sending. On failure,
                // inverting the current value restores the previous state: tapping on sets true,
                // and a failure sets it back to false. The !! throws if binding is null.
                if (!it.success()) {
                    operateFailedToast()
                    //恢复
                    uiSwitchCheck(!binding?.isSwitchOn!!)
                }
            }
        }
    }

    private fun deviceOfflineObserve() {
        // Observed with the fragment as owner, not viewLifecycleOwner. Only a negative value opens
        // the dialog, but any non-null value is cleared.
        mTUTKViewModel?.offlineLiveMD?.observe(this) {
            if (it != null) {
                if (it < 0) {
                    // 更新UI
                    showDataLoadFailedDialog()
                }
                mTUTKViewModel?.offlineLiveMD?.postValue(null)
            }
        }
        // Any non-null tip is treated as a failed load.
        mTUTKViewModel?.mCommunicationTipsMD?.observe(this) {
            if (it != null) {
                showDataLoadFailedDialog()
                mTUTKViewModel?.mCommunicationTipsMD?.postValue(null)
            }
        }
    }

    private fun showDataLoadFailedDialog() {
        // Disconnects before offering a retry. Cancel navigates back, and retry calls loadData to
        // request the mode again.
        mTUTKViewModel?.disconnect {
            //do nothing
        }
        val disConnectMessage =
            getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        val cancelButtonTitle = getString(R.string.key_common_cancel)
        val confirmButtonTitle = getString(R.string.key_add_ble_error_retry)
        disConnectDialog?.dismiss()
        disConnectDialog = DialogUtils.showOkCancelDialog(
            requireContext(),
            disConnectMessage,
            cancelButtonTitle,
            confirmButtonTitle,
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    findNavController().navigateUp()
                }

                override fun rightButton() {
                    loadData()
                }
            }
        )
    }

    private fun loadData() {
        showProgressLoading()
        mTUTKViewModel?.getNightModel()
    }

    private fun handleClick() {
        // The switch is updated optimistically; the translate observer reverts it if the device
        // reports failure.
        binding?.mcvColorNightVisionSwitchOn?.onClick {
            binding?.isSwitchOn = true
            showProgressLoading()
            mTUTKViewModel?.translateNightModel(true)
        }
        binding?.mcvColorNightVisionSwitchOff?.onClick {
            binding?.isSwitchOn = false
            showProgressLoading()
            mTUTKViewModel?.translateNightModel(false)
        }
    }


    private fun uiSwitchCheck(isCheck: Boolean) {
        binding?.isSwitchOn = isCheck
    }

    private fun operateFailedToast() {
        val finalToast = getString(R.string.key_ipcSettings_color_night_vision_set_fail_tip)
        showTopToastError(finalToast)
    }

    private fun showFailedToast() {
        val finalToast = getString(R.string.key_ipcSettings_tutk_request_data_fail_tips)
        showTopToastError(finalToast)
    }
}
