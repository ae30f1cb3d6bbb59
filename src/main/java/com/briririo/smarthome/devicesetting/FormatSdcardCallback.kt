/*
 * Forwards the SD-card format reply to formatSdcardMD. The reply is posted even when it is null,
 * so observers must handle null, and in that case a no-response tip is posted as well.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class FormatSdcardCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(t: FWCommonResponse?) {
        viewModel.formatSdcardMD.postValue(t)
        if (t == null) {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        // On failure the code goes after a colon, so code 5 gives the no-response text followed by
        // :5.
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
