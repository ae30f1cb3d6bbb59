/*
 * Completes a restart request sent to the device. Both paths first cancel unBindOrRestartTimer and
 * clear the loading flag. A successful response posts true to restartDeviceResultMD. A null or
 * unsuccessful one posts false plus a network error tip. A failure posts only the tip, with the
 * code in parentheses.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class RestartDeviceCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(response: FWCommonResponse?) {
        // The ?. call skips cancel when no timer has been assigned.
        viewModel.unBindOrRestartTimer?.cancel()
        viewModel.isLoadingProgress().postValue(false)
        if (response == null || !response.success()) {
            viewModel.restartDeviceResultMD.postValue(false)
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        } else viewModel.restartDeviceResultMD.postValue(true)
    }

    override fun onFailure(code: Int) {
        viewModel.unBindOrRestartTimer?.cancel()
        viewModel.isLoadingProgress().postValue(false)
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_common_error_network)}(${code})"
        )
    }
}
