/*
 * Relays the reply to an alert setting change. Any non-null response goes to setAlertsMD, even one
 * that does not report success, so observers must check it themselves. A null response posts a
 * network error tip. A failure posts the tip with the code in parentheses.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class SetAlertsCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(it: FWCommonResponse?) {
        if (it != null) {
            viewModel.setAlertsMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_common_error_network)}(${code})"
        )
    }
}
