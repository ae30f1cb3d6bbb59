/*
 * Handles the device's reply to the unbind-device command for DeviceSettingTUTKViewModel. Both
 * paths first cancel the view model's unBindOrRestartTimer. They then post either the response to
 * unbindDeviceResultMD or an error text to mCommunicationTipsMD.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.vlog.ViseLog

class DeviceSettingTUTKViewModelUnbindDeviceCallback(
    private val viewModel: DeviceSettingTUTKViewModel
) : BriririoCmdCallback<FWCommonResponse> {

    override fun onResponse(response: FWCommonResponse?) {
        // The timer is cancelled before anything is posted, so it cannot also fire after the
        // device has answered, even when the reply is null.
        viewModel.unBindOrRestartTimer?.cancel()

        // A non-null response is forwarded whether success() is true or false, so observers of
        // unbindDeviceResultMD must check it.
        if (response != null) {
            ViseLog.d("--unbindDevice:" + response.success() + "--")
            viewModel.unbindDeviceResultMD.postValue(response)
        } else {
            // A null reply is reported as a network error with no code.
            ViseLog.d("--unbindDevice:false}--")
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        ViseLog.d("--unbindDevice:false}--")
        viewModel.unBindOrRestartTimer?.cancel()
        // The code is appended after a colon, so code 3 gives "<no-response text>:3".
        viewModel.mCommunicationTipsMD.postValue(
            BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code
        )
    }
}
