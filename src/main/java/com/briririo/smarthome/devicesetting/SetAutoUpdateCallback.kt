/*
 * Relays the reply to an auto update setting change. Any non-null response, whether or not it
 * reports success, is posted to setAutoUpdateMD for observers to inspect. A null response posts a
 * network error tip. A failure posts the same tip with the code in parentheses.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class SetAutoUpdateCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(it: FWCommonResponse?) {
        if (it != null) {
            viewModel.setAutoUpdateMD.postValue(it)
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
