/*
 * Switches the keypad into OTA upgrade mode from the confirm-code screen and moves on to the
 * download step once it is there. initData picks the Bluetooth address, preferring the activity's
 * mKeypadMac over the device model's id. On each resume the fragment sends the enter-OTA request
 * through the sub-gateway and scans for the keypad's OTA broadcast at the same time. Either a 01
 * reply or a successful scan leads to the download fragment; onPause stops the scan and check.
 */
package com.briririo.smarthome.compkeypad.ota

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.ErrorCodeUtils
import com.vlog.ViseLog

class KeypadOtaConfirmCodeFragment : BaseFragment() {

    private var mNewFirmwareInfo: FirmwareUpdateResp? = null
    private var isEntryOTA = false

    private val mOtaViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getKeypadOtaFactory()).get(KeypadOtaViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_keypad_ota_confirm
    }

    override fun initData() {
        val activity: KeypadOtaActivity = getActivity() as KeypadOtaActivity
        mNewFirmwareInfo = activity.firmwareUpdateResp
        // Starts from the device model's id, or an empty string without a model; the lines below
        // may overwrite it.
        mOtaViewModel.mBtAddress = mOtaViewModel.mDeviceModel?.deviceId ?: ""
        val mActivity = getActivity() as? KeypadOtaActivity
        if (!TextUtils.isEmpty(mActivity?.mKeypadMac)) {  //设备是从添加流程过来的
            ViseLog.i("设备是从添加流程过来的")
            mOtaViewModel.mBtAddress = mActivity?.mKeypadMac ?: ""
        }
        handleClick()
    }

    override fun onResume() {
        super.onResume()
        // The loader stays up until the success or error callback of the enter-OTA request closes
        // it.
        showProgressLoading()
        isEntryOTA = false
        sendEnterIntoOTAMode()
        // Runs alongside the request; a true result stops the scan and OTA-mode check, drops the
        // BLE connection and opens the download step.
        KeypadHelper.searchKeypadOtaBroadcast(requireContext(),mOtaViewModel.mBtAddress ?: ""){
            if (it) {
                stopSearchAndEntryOtaModel()
                BleConnectHelper.getInstance().disconnect()
                findNavController().navigate(R.id.action_keypadOtaConfirmCodeFragment_to_keypadOtaDownloadUpgradeFragment)
            }
        }
    }

    private fun sendEnterIntoOTAMode() {
        val deviceId = mOtaViewModel.mBtAddress ?: ""
        val gatewayPid = mOtaViewModel.mDeviceModel?.gatewayPid ?: ""
        val mSubGateway = Session.getDeviceModelByPID(gatewayPid)
        // The string template turns a missing sub-gateway into the text "null", not an empty
        // string.
        val mSubGatewayDeviceId = "${mSubGateway?.hubMac}"
        val newVersion = mNewFirmwareInfo?.data?.productmodel?.version ?: "1.0.0.0"
        val fileLength = mNewFirmwareInfo?.data?.productmodel?.file_size ?: 0L
        KeypadHelper.keyPadSendEnterIntoOTAImprove(deviceId, mSubGatewayDeviceId, newVersion, fileLength, {
            if (it != null && it.success) {
                closeProgressLoading()
                ViseLog.i("ota设置成功")
                // bleData is parsed as hexadecimal, so "00" and "0" both equal 0; a non-hex string
                // throws NumberFormatException.
                if (it.data.bleData != null && it.data.bleData!!.toInt(16) == "00".toInt(16)) {
                    requireView().findViewById<TextView>(R.id.tvKeypadOtaCode)?.visibility = View.VISIBLE
                }
                // Reply F3 (243) shows the wrong-code toast and 01 means OTA mode was entered; any
                // other value, such as 00, only shows the code field as above.
                if (it.data.bleData != null && it.data.bleData!!.toInt(16) == "F3".toInt(16)) {
                    showTopToastError(getString(R.string.key_keypad_otaCode_input_wrong))
                } else if (it.data.bleData != null && it.data.bleData!!.toInt(16) == "01".toInt(16)) {
                    ViseLog.i("进入升级模式成功")
                    isEntryOTA = true
                    stopSearchAndEntryOtaModel()
                    findNavController().navigate(R.id.action_keypadOtaConfirmCodeFragment_to_keypadOtaDownloadUpgradeFragment)
                }
            } else if (it == null) {
                //超时
                DialogUtils.showOkDialog(requireContext(), getString(R.string.key_keypad_otaCode_input_timeout), getString(R.string.key_common_ok), object : OnDialogOkListener {
                    // A null reply counts as a timeout; confirming the dialog stops the scan and
                    // check and returns to the previous screen.
                    override fun rightButton() {
                        stopSearchAndEntryOtaModel()
                        findNavController().navigateUp()
                    }
                })
            }
        }) { code, msg ->
            ViseLog.i("code = $code ,msg = $msg")
            // Errors close the loader and show the message mapped from the code, with msg passed
            // along.
            closeProgressLoading()
            showTopToastError(ErrorCodeUtils.getErrorMessageByCode(requireContext(), code, msg))
        }
    }

    private fun handleClick() {
        // Cancel stops scanning and the OTA-mode check, then finishes the whole activity rather
        // than just this fragment.
        view?.findViewById<TextView>(R.id.tvKeypadOtaCodeCancel)?.setSafeOnClickListener {
            stopSearchAndEntryOtaModel()
            requireActivity().finish()
        }
    }

    private fun stopSearchAndEntryOtaModel() {
        BleScanHelper.getInstance().dispose()
        KeypadHelper.stopCheckKeypadEnterOtaMode()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps the scan and check from running off screen; onResume starts both
        // again.
        stopSearchAndEntryOtaModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeypadHelper.cancelRequest()
    }
}
