/*
 * Screen for renaming a keypad. initData finds the device through the host activity's pid and
 * pre-fills the name field with its current name. It then wires the save button and hides the
 * keyboard. If the device is missing, a dialog leads back instead. Saving sends the name through
 * KeypadHelper. On success it posts a status-2 EvDeviceStatus, updates the name cached in Session
 * and navigates up; on failure it shows a message mapped from the error code. Leaving the view
 * cancels the helper's request.
 */
package com.briririo.smarthome.compkeypad

import android.text.TextUtils
import android.view.View
import android.widget.Button

import androidx.navigation.fragment.findNavController

import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class KeypadNameFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_name
    }

    //FIXME 初始化
    lateinit var mDeviceModel: DeviceModel
    override fun initData() {

        (activity as? KeypadSettingActivity)?.pid?.let { mPid ->
            Session.getDeviceModelByPID(mPid)?.let { mDeviceModel = it }
        }
        // Returning leaves the field empty and the button without a listener, so nothing can be
        // saved.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }

        view?.findViewById<CommonItem>(R.id.ciKeypadName)?.etCommonItem?.setText(mDeviceModel.deviceName)
        handleClick()
        // The !! needs the view to exist, which holds while initData runs after the view is
        // created.
        hidSoftInput(view?.findViewById<View>(R.id.clKeypadName)!!)
    }

    private fun handleClick() {
        view?.findViewById<Button>(R.id.btnSetKeypadName)?.onClick {
            val deviceName = view?.findViewById<CommonItem>(R.id.ciKeypadName)?.etCommonItem?.text?.toString()?.trim()

            // The text is trimmed first, so a blank or whitespace-only name counts as empty and no
            // request is made.
            if (TextUtils.isEmpty(deviceName)) {
                showTopToastError(getString(R.string.key_ipcSettings_device_name_set_tips))
            } else {
                showProgressLoading()
                // A missing pid is sent as an empty string.
                KeypadHelper.keyPadDoDevNameSet(mDeviceModel.pid ?: "", view?.findViewById<CommonItem>(R.id.ciKeypadName)?.etCommonItem?.text.toString()) {
                    closeProgressLoading()
                    // A null response also takes the error path. In that case it?.code.toString()
                    // gives the string "null" for the lookup.
                    if (it?.success == true) {

                        // The event carries status 2 and the device, with its deviceName set to
                        // the entered text before posting.
                        EvDeviceStatus().apply {
                            status = 2
                            deviceModel = mDeviceModel
                        }.apply {
                            this.deviceModel?.apply {
                                this.deviceName = view?.findViewById<CommonItem>(R.id.ciKeypadName)?.etCommonItem?.text.toString()
                            }
                        }.run {
                            EventBus.getDefault().post(this)
                        }
                        // Updating Session by pid lets later lookups, including
                        // getDeviceModelByPID, return the new name.
                        Session.updateDeviceNameToSession(mDeviceModel.pid, view?.findViewById<CommonItem>(R.id.ciKeypadName)?.etCommonItem?.text.toString())
                        findNavController().navigateUp()
                    } else {
                        showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), it?.code.toString(), it?.msg))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback reads views and navigates, which both need a live view, so the pending
        // request is cancelled here.
        KeypadHelper.cancelRequest()
    }
}
