/*
 * Forwards the reply to a wide-dynamic-range change into translateWideDynamicMD. A null reply
 * shows the no-response tip instead.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class TranslateWideDynamicCallback(
    private val viewModel: DeviceSettingTUTKViewModel
) : BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(response: FWCommonResponse?) {
        if (response != null) {
            // Success is not checked here, so an unsuccessful reply reaches observers too.
            viewModel.translateWideDynamicMD.postValue(response)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {

    }
}
