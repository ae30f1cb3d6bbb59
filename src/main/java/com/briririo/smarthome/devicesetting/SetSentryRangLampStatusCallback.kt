/*
 * Handles the reply to setting the ring lamp status and clears the loading flag on every path. On
 * success it posts the status passed to the constructor to getRangLampStatus, so observers receive
 * the requested value and the reply carries no state.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class SetSentryRangLampStatusCallback(
    private val viewModel: DeviceSettingTUTKViewModel,
    private val status: Int
) : BriririoCmdCallback<FWCommonResponse> {

    /**
     * Only a successful reply reports the requested status as applied; a null or unsuccessful one
     * shows the setting-failed tip.
     */
    override fun onResponse(response: FWCommonResponse?) {
        viewModel.isLoadingProgress.postValue(false)
        if (response != null && response.success()) {
            viewModel.getRangLampStatus.postValue(status)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_setting_failed))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress.postValue(false)
        // The transport-failure path uses the no-response text, not the setting-failed text,
        // followed by ":" and the code. Code 6 gives ":6".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)

    }
}
