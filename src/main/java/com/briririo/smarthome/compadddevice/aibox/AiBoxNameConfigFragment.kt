/*
 * Shows the result of adding an AI box and, on success, lets the user rename the device before
 * moving on to the firmware update check. initData takes the activity-scoped AddAiBoxViewModel and
 * starts observing it. It then picks the success or failure layout depending on whether the view
 * model holds a device model. On success, Finish either sends a rename request and waits for
 * setDeviceNameMD, or navigates at once when the name is unchanged. On failure, both buttons close
 * the activity instead.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.ErrorCodeUtils
import org.greenrobot.eventbus.EventBus

class AiBoxNameConfigFragment : BaseFragment() {

    /**
     * Scoped to the activity, so it carries the device model left by earlier steps of the add
     * flow. It is assigned in initData, and any use before that throws.
     */
    private lateinit var mAddAiBoxVM: AddAiBoxViewModel

    override fun layoutId(): Int = R.layout.fragment_aibox_name_config

    /**
     * Nothing in this class assigns it, so the dismiss in onDestroyView acts only if something
     * else sets it.
     */
    private var mFirmwareUpdateDialog: MaterialDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        mFirmwareUpdateDialog?.dismiss()
    }

    override fun initData() {
        // The click handlers are set before the result view is chosen, so showBindFailureView can
        // overwrite the btFinish and tvSkip listeners afterwards.
        handleClick()

        // 获取VM
        mAddAiBoxVM = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAiBoxFactory()
        ).get(AddAiBoxViewModel::class.java)
        mBaseViewModel = mAddAiBoxVM
        observe()
        //处理页面绑定成功还是失败UI的显示
        if (mAddAiBoxVM.mDeviceModel != null) {
            showBindSuccessView(mAddAiBoxVM.mDeviceModel?.deviceName)
        } else {
            showBindFailureView()
        }

        hidSoftInput(requireView().findViewById(R.id.clBindResult))
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.btFinish).setSafeOnClickListener {
            // Trimmed text of the name field, for example "  Box  " becomes "Box". This value is
            // both compared with the stored name and sent in the rename request.
            val deviceName =
                requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.text?.trim()
                    .toString()
            // An empty name only shows the tip; nothing is sent and the user stays on this screen.
            if (TextUtils.isEmpty(deviceName)) {
                showTopToast(getString(R.string.key_ipcSettings_device_name_set_tips))
                return@setSafeOnClickListener
            }

            // With no device model (the bind failed) the failure view rebinds this button to retry.
            mAddAiBoxVM.mDeviceModel?.apply {
                // An unchanged name skips the network call and navigates right away. A changed
                // name shows loading and leaves navigation to the setDeviceNameMD observer. A null
                // pid is sent as an empty string.
                if (this.deviceName != deviceName) {
                    mAddAiBoxVM.isLoadingProgress.postValue(true)
                    // 开始修改设备名称
                    mAddAiBoxVM.doSetDeviceNameReq(this.pid ?: "", deviceName)
                } else {
                    completeBindDevice()
                }
            }
        }

        // Skip keeps the stored name and moves on to the firmware check with the current device
        // model, posting the same finish event as completeBindDevice.
        requireView().findViewById<View>(R.id.tvSkip).setSafeOnClickListener {
            findNavController().navigate(
                AiBoxNameConfigFragmentDirections
                    .actionAiboxNameConfigFragmentToCheckFirmwareUpdateFragment(mAddAiBoxVM.mDeviceModel)
            )
            EventBus.getDefault().post(EvFinishAfterSuccess())
        }
    }

    /**
     * Shared by the unchanged-name path and the rename observer. It passes the view model's device
     * model as the navigation argument, so any name written into it beforehand travels along.
     */
    private fun completeBindDevice() {
        findNavController().navigate(
            AiBoxNameConfigFragmentDirections
                .actionAiboxNameConfigFragmentToCheckFirmwareUpdateFragment(mAddAiBoxVM.mDeviceModel)
        )
        EventBus.getDefault().post(EvFinishAfterSuccess())
    }

    private fun observe() {
        // A non-null value counts as success. A null value goes to the error branch, where it is
        // handed to ErrorCodeUtils with a fallback message.
        mAddAiBoxVM.setDeviceNameMD.observe(this) {
            if (it != null) {
                val evDeviceStatus = EvDeviceStatus().apply {
                    status = 2
                    deviceModel = mAddAiBoxVM.mDeviceModel
                    // This mutates the view model's own device model, which completeBindDevice
                    // later passes on, so the firmware step sees the new name.
                    deviceModel?.deviceName =
                        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.text?.trim()
                            .toString()
                }
                EventBus.getDefault().post(evDeviceStatus)

                // 更新session中的设备信息
                Session.updateDeviceNameToSession(
                    mAddAiBoxVM.mDeviceModel?.pid,
                    requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.text?.trim()
                        .toString()
                )
                EventBus.getDefault().post(evDeviceStatus)
                completeBindDevice()
            } else {
                showTopToastError(
                    ErrorCodeUtils.getErrorMessageByCode(
                        requireContext(),
                        it,
                        getString(R.string.key_add_ble_data_not_correct)
                    )
                )
            }
        }
    }

    /**
     * Prefills the name field with the current device name so Finish can detect an edit. It also
     * reveals the name title, the field and Finish, which the failure view never shows.
     */
    private fun showBindSuccessView(devName: String?) {
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageResource(R.mipmap.ic_add_devices_ble_binding_result_successful)
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).etCommonItem?.setText(devName)
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_add_common_result_successfully_title))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_common_result_successfully_subtitle))
        requireView().findViewById<TextView>(R.id.tvDevNameTitle).visibility = View.VISIBLE
        requireView().findViewById<CardViewCommonItem>(R.id.ciDevName).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish)
            .setText(getString(R.string.key_add_commom_result_button_complete))
    }

    /**
     * The name title and name field stay untouched here, so the user cannot rename after a failed
     * bind.
     */
    private fun showBindFailureView() {
        requireView().findViewById<ImageView>(R.id.ivBindingPic)
            .setImageResource(R.mipmap.ic_add_devices_ble_binding_result_fail)
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setTitleText(getString(R.string.key_ipcSettings_wifi_config_fail_tip))
        requireView().findViewById<TitleTextView>(R.id.titleTextView)
            .setDesc01(getString(R.string.key_add_commom_result_failure_subtitle))
        requireView().findViewById<Button>(R.id.btFinish).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btFinish).setText(getString(R.string.key_add_ble_error_retry))
        // Retry closes the flow so the user starts the add again, as the BLE result screen does.
        requireView().findViewById<View>(R.id.btFinish).setSafeOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tvSkip).visibility = View.VISIBLE
        // This replaces the navigate-to-firmware handler set in handleClick, so Skip cannot move
        // on without a device model.
        requireView().findViewById<View>(R.id.tvSkip).setSafeOnClickListener {
            requireActivity().finish()
        }
    }
}
