/*
 * Unbinds a keypad from its gateway and reacts to the outcome. initData finds the device model in
 * Session through the pid of the host KeypadSettingActivity. If none is found, it shows an offline
 * dialog and navigates back. Otherwise it wires the two click handlers and starts keyPadRemove at
 * once. keyPadRemove passes the gateway pid, hub MAC and device id to KeypadHelper and gets two
 * callbacks back: one carries text for tvKeypadKey, the other a result code. Code "0" posts
 * EvDeviceStatus and finishes the activity, "999" offers a retry, and any other code shows an
 * error toast. onDestroyView releases the helper.
 */
package com.briririo.smarthome.compkeypad

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 解绑Keypad
 */
class KeypadRemoveFragment : BaseFragment() {

    /**
     * Assigned only in initData, and only when Session holds a model for the activity's pid; every
     * later method reads it.
     */
    private lateinit var mDeviceModel: DeviceModel

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_remove;
    }

    override fun initData() {
        (activity as? KeypadSettingActivity)?.let {
            it.pid?.let { pid ->
                Session.getDeviceModelByPID(pid)?.let {deviceModel->
                    mDeviceModel = deviceModel
                }
            }
        }

        // Checked through the property reference because reading an unset lateinit throws; a
        // missing activity, pid or session entry all end up here.
        if (!::mDeviceModel.isInitialized){
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }


        handleClick()
        hidSoftInput(this.requireView().findViewById(R.id.llKeypadRemove))
        // The unbind request starts as soon as the screen opens, and btnGetKeypadKey just sends it
        // again.
        keyPadRemove()
    }

    fun keyPadRemove() {
        // Missing ids become empty strings; the hub MAC comes from the gateway's own session
        // model, and toString turns a missing model or MAC into the text "null".
        KeypadHelper.keyPadUnBindGatewayAndMac(mDeviceModel.gatewayPid ?: "",
            Session.getDeviceModelByPID(mDeviceModel.gatewayPid ?: "")?.hubMac.toString(),
            mDeviceModel.deviceId ?: "",
            {
                // getView is null once the view is destroyed, so the text is then dropped.
                getView()?.findViewById<TextView>(R.id.tvKeypadKey)?.text = it
            },
            { code, msg ->
                when {
                    code == "0" -> {
                        closeProgressLoading()
                        EventBus.getDefault().post(EvDeviceStatus().apply { status = 1;this.deviceModel = mDeviceModel })
                        activity?.finish()
                    }
                    // On "999" the left button sends the same request again and the right button
                    // leaves this screen.
                    code == "999" -> {
                        closeProgressLoading()
                        DialogUtils.showOkCancelDialog(requireContext(),
                            getString(R.string.key_keypad_delete_key_timeout_tips),
                            getString(R.string.key_keypad_delete_key_retry),
                            getString(R.string.key_common_quit),
                            object : OnDialogOkCancelListener {
                                override fun rightButton() {
                                    findNavController().navigateUp()
                                }

                                override fun leftButton() {
                                    //重新解除绑定
                                    keyPadRemove()
                                }
                            })

                    }
                    else -> {
                        // ErrorCodeUtils builds the toast text from both the code and msg.
                        ViseLog.i(msg)
                        closeProgressLoading()
                        showTopToastError(
                            ErrorCodeUtils.getErrorMessageByCode(
                                requireContext(), code, msg
                            )
                        )
                        ViseLog.i("keypad 解除绑定失败")
                    }
                }
            })
    }

    private fun handleClick() {
        getKeypadKeyClick()
        enforceUnbindClick()
    }


    private fun enforceUnbindClick() {
        getView()?.findViewById<TextView>(R.id.tvRemoveKeypad)?.onClick {
            // Opens the verification-code removal screen, leaving this request running until
            // onDestroyView cancels it.
            findNavController().navigate(KeypadRemoveFragmentDirections.actionKeypadRemoveFragmentToKeypadEnforceRemoveByVerifyCodeFragment()
            )
        }
    }

    private fun getKeypadKeyClick() {
        getView()?.findViewById<Button>(R.id.btnGetKeypadKey)?.onClick {
            keyPadRemove()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the helper's resources and cancels its pending request once the view is gone.
        KeypadHelper.keyPadReleaseResources()
        KeypadHelper.cancelRequest()
    }
}
